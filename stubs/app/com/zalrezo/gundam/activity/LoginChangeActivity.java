package com.zalrezo.gundam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.manager.LoginManager;

/**
 * Stand-in for the sign-in service, not rebuilt here: keeps the typed user id through LoginManager.
 */
public class LoginChangeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText uid = new EditText(this);
        uid.setHint(R.string.login_uid);
        Button login = new Button(this);
        login.setText(R.string.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getInstance().login(uid.getText().toString().trim());
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(uid);
        layout.addView(login);
        setContentView(layout);
    }
}
