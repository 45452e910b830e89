/*
 * Shows the disclosure text and waits for Accept. Accept stores the acceptance in AppPreference,
 * opens HomeActivity and finishes this screen.
 */
package com.alvonor.timetracker.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.helpers.AppPreference;
import com.alvonor.timetracker.helpers.Constant;

/**
 * Shown until the user accepts the data disclosure; accepting opens the home screen.
 */
public class TimeTrackerDisclosure extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_tracker_disclosure);

        TextView txtDesc = findViewById(R.id.txtDesc);
        txtDesc.setText(Constant.DISCLOSURE_DIALOG_DESC);

        findViewById(R.id.btnAccept).setOnClickListener(view -> {
            AppPreference.setIsTermsAccept(this, true);
            startActivity(new Intent(this, HomeActivity.class));
            // Finishing removes the disclosure from the back stack, so Back from home does not
            // return here.
            finish();
        });
    }
}
