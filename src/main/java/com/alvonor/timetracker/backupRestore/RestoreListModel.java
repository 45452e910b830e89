package com.alvonor.timetracker.backupRestore;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.ArrayList;

/**
 * Model of the restore list screen: the backups, and what the screen shows when there are none.
 */
public class RestoreListModel extends BaseObservable {
    private ArrayList<RestoreRowModel> arrayList;
    private int noDataIcon;
    private String noDataText;
    private String noDataDetail;

    /**
     * The same list object is handed out each time, so callers change it in place.
     */
    @Bindable
    public ArrayList<RestoreRowModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<RestoreRowModel> arrayList) {
        this.arrayList = arrayList;
    }

    public boolean isListData() {
        return !arrayList.isEmpty();
    }

    public int getNoDataIcon() {
        return noDataIcon;
    }

    public void setNoDataIcon(int noDataIcon) {
        this.noDataIcon = noDataIcon;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    public String getNoDataDetail() {
        return noDataDetail;
    }

    public void setNoDataDetail(String noDataDetail) {
        this.noDataDetail = noDataDetail;
    }
}
