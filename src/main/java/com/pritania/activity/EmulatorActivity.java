/*
 * Has no work of its own besides showing the dialog. initLayout opens it through DialogUtil at
 * once and maps its two choices: exit ends the whole app through MyApplication.exitApp, and close
 * continues. Because back is ignored, the user stays on this screen until one of the two is
 * chosen.
 */
package com.pritania.activity;

import android.content.Intent;

import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.core.main.MainActivity;
import com.pritania.dialog.EmulatorDialog;
import com.pritania.util.DialogUtil;

/**
 * Risk-device block screen, opened when the risk service reports danger (after login, at start-up
 * or after a reward video). It shows EmulatorDialog, whose buttons are the only way out: exit the
 * app, or, when the server's strategy 5 allows it, close the block and go on.
 */
public class EmulatorActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_emulator;
    }

    @Override
    protected void initLayout() {
        DialogUtil.showEmulatorDialog(this, new EmulatorDialog.Listener() {
            @Override
            public void onExitApp() {
                MyApplication.exitApp();
            }

            @Override
            public void onCloseEmulator() {
                // Opened from the splash screen this is the only screen left, so going on means
                // opening the main screen; otherwise the screen below is shown again.
                if (isTaskRoot()) {
                    // The main screen is started before finish, so the task is never left empty in
                    // between.
                    startActivity(new Intent(EmulatorActivity.this, MainActivity.class));
                }
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored: the block is left only through the dialog's buttons.
    }
}
