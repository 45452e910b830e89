/*
 * Template for screens: onCreate calls setBinding, then setToolbar, then init. Subclasses must set
 * their content view in setBinding before setToolbar looks up toolbar views, and init can rely on
 * both having run.
 */
package com.alvonor.timetracker.notification;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener{

    boolean toolbarBack = false;
    public BaseActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding();



        setToolbar();

        init();

    }

    public abstract void setBinding();


    public abstract void setToolbar();
    public abstract void init();

    /**
     * Records whether up navigation should act as back. Only true turns the home arrow on; false
     * does not hide an arrow already shown. A missing action bar throws here, and that exception
     * is caught and printed.
     */
    public void setToolbarBack(boolean toolbarBack) {
        try {
            this.toolbarBack = toolbarBack;
            if (toolbarBack) {

              getSupportActionBar().setDisplayHomeAsUpEnabled(toolbarBack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Back runs only when the flag is set; the superclass handler runs either way.
        if(toolbarBack) {
            onBackPressed();
        }
        return super.onSupportNavigateUp();
    }
    public void setToolbarTitle(String title) {
       getSupportActionBar().setTitle(title);
    }
}
