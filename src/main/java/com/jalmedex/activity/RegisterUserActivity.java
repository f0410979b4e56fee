/*
 * Serves both account registration and password recovery, using a phone number, a password and a
 * verification code. The "register_find" intent extra selects which title and button text are
 * shown. onCreate attaches separate listener objects for the agreement row, the agree toggle,
 * closing, submitting and sending a code. sendLoginRequest posts an A01 request with the encoded
 * password, and CodeCountdownTimer shows the seconds left before the get-code link returns.
 */
package com.jalmedex.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmedex.R;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.util.SignUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

public class RegisterUserActivity extends BaseActivity {

    /**
     * The only dialog id that onCreateDialog gives a message to.
     */
    private static final int PROGRESS_DIALOG_ID = 0;

    /**
     * Package-private and static, so other classes in this package can share the same SendTime
     * format.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );

    private ImageView backButton;

    private LinearLayout agreementLayout;
    EditText phoneText;
    EditText passwordText;
    EditText codeText;

    private Button registerButton;
    TextView getCodeText;
    TextView countdownText;
    private TextView titleText;

    /**
     * Its ticks and its finish update getCodeText and countdownText.
     */
    CodeCountdownTimer countdownTimer;
    ImageView agreeImage;

    /**
     * Starts true, so the agreement counts as accepted until something changes it.
     */
    boolean agreed = true;
    String pageMode;

    String protocolUrl = "http://203.0.113.10:80/jalmedex/o?m=protocol&t=0";

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView( R.layout.register_new_user_activity );

        setTheme( android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth );

        pageMode = getIntent().getStringExtra( "register_find" );

        backButton = (ImageView)findViewById( R.id.back_button );
        phoneText = (EditText)findViewById( R.id.input_phone_number_text );
        passwordText = (EditText)findViewById( R.id.input_password_text );
        registerButton = (Button)findViewById( R.id.register_button );
        getCodeText = (TextView)findViewById( R.id.get_code_text );
        countdownText = (TextView)findViewById( R.id.tv_countdown );
        codeText = (EditText)findViewById( R.id.input_code_text );
        titleText = (TextView)findViewById( R.id.tv_titlebar );
        agreementLayout = (LinearLayout)findViewById( R.id.ll_user_agreement );
        agreeImage = (ImageView)findViewById( R.id.iv_agree_image );

        // Any value other than "register" or "find" keeps the layout's default title and button
        // text.
        if ( pageMode.equals("register") ) {
            titleText.setText( R.string.register_activity_title_text );
            registerButton.setText( R.string.register_activity_register_button_text );
        } else if ( pageMode.equals("find") ) {
            titleText.setText( R.string.login_activity_find_password_text );
            registerButton.setText( R.string.register_activity_commit_button_text );
        }

        agreementLayout.setOnClickListener( new RegisterAgreementClickListener( this ) );
        agreeImage.setOnClickListener( new RegisterAgreeToggleListener( this ) );
        backButton.setOnClickListener( new RegisterCloseListener( this ) );
        registerButton.setOnClickListener( new RegisterSubmitListener( this ) );
        getCodeText.setOnClickListener( new RegisterSendCodeListener( this ) );
    }

    /**
     * Sends an A01 request with the phone number and the output of SignUtil.encode in place of the
     * typed password; RegisterLoginCallback handles the reply.
     */
    final void sendLoginRequest() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("RequestType", "A01");
            jsonObject.put("UUID", UUID.randomUUID().toString());
            jsonObject.put("SendTime", dateFormat.format( new Date() ));
            jsonObject.put("PhoneNumber", phoneText.getText().toString());
            jsonObject.put("Password", SignUtil.encode( passwordText.getText().toString() ) );
        } catch ( Exception ex ) {
        }

        String params[] = new String[] {
                "http://203.0.113.10:80/jalmedex/JalmeDexAction.do?openid='YingYongBao'",
                jsonObject.toString()
        };

        HttpMapTask httpTask = new HttpMapTask();
        httpTask.setCallback( new RegisterLoginCallback( this ) );
        httpTask.execute( params );
    }

    /**
     * Builds a progress dialog that cannot be cancelled, so the user cannot dismiss it by hand. An
     * id other than PROGRESS_DIALOG_ID gets the dialog without a message.
     */
    @Override
    protected Dialog onCreateDialog( int id ) {
        ProgressDialog dialog = new ProgressDialog( this );
        dialog.setCancelable( false );

        switch ( id ) {
            case PROGRESS_DIALOG_ID:
                dialog.setMessage( getResources().getString( R.string.register_dialog_message_text ) );
                break;
        }

        return dialog;
    }

    /**
     * An inner class, so that its callbacks can reach the activity's code views.
     */
    class CodeCountdownTimer extends CountDownTimer {
        public CodeCountdownTimer( long millisInFuture, long countDownInterval ) {
            super( millisInFuture, countDownInterval );
        }

        @Override
        public void onFinish() {
            // Brings the get-code link back and hides the countdown once time runs out.
            getCodeText.setVisibility( View.VISIBLE );
            countdownText.setVisibility( View.INVISIBLE );
        }

        @Override
        public void onTick( long millisUntilFinished ) {
            // Shows whole seconds rounded down; for example, 59400 ms left displays "59s".
            countdownText.setText( new StringBuilder( String.valueOf( millisUntilFinished / 1000 ) ).append( "s" ).toString() );
        }
    }
}
