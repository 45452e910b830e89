/*
 * A click callback that passes the whole ModelProjectDetal and its list position.
 */
package com.alvonor.timetracker.interfaces;

import com.alvonor.timetracker.models.ModelProjectDetal;

public interface RecyclerItemClickForPassingModel {
    public void onClick(ModelProjectDetal model,int postion);

}
