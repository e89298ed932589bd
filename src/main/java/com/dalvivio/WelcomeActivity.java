/*
 * Plays an intro video on first launch and then moves on to MainActivity. Reaching the end of the
 * video or tapping the action text marks the first launch as done, opens MainActivity and calls
 * Utils.BackActivity. The back key also marks the first launch done and calls Utils.BackActivity,
 * but does not open MainActivity. The play-again layout restarts the video and sets the action
 * text back to "Skip".
 */
package com.dalvivio;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.PrefManager;
import com.dalvivio.utility.Utils;

public class WelcomeActivity extends AppCompatActivity {
	VideoView mVideoView;

	private PrefManager prefManager;
	TextView txtAction;
	LinearLayout layPlayAgain;
	ProgressBar progress_bar;

	@Override
	public void onBackPressed() {
		prefManager.setFirstTimeLaunch(false);
		Utils.BackActivity(WelcomeActivity.this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefManager = new PrefManager(this);

		setContentView(R.layout.splash_screen_new);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

		setupVideo();

		txtAction = (TextView) findViewById(R.id.txtAction);
		layPlayAgain = (LinearLayout) findViewById(R.id.layPlayAgain);

		txtAction.setTypeface(FontsStyle.getRegulor(this));

		txtAction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				launchHomeScreen();
				Utils.BackActivity(WelcomeActivity.this);
			}
		});
		layPlayAgain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mVideoView.start();
				layPlayAgain.setVisibility(View.GONE);
				txtAction.setText("Skip");
			}
		});
	}

	/**
	 * The progress bar stays visible until the video is prepared. start is called right after the
	 * URI is set, so playback begins once preparation finishes, and reaching the end leads to the
	 * home screen.
	 */
	void setupVideo() {
		progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
		mVideoView = (VideoView) findViewById(R.id.videoview);
		Uri uri = Uri.parse("android.resource://" + getPackageName() + "/");
		mVideoView.setVideoURI(uri);
		mVideoView.requestFocus();
		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				progress_bar.setVisibility(View.GONE);
			}
		});
		mVideoView.start();
		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

				launchHomeScreen();
				Utils.BackActivity(WelcomeActivity.this);
			}
		});

	}

	/**
	 * Launching new activity
	 */
	private void launchHomeScreen() {
		// The first-launch flag is cleared before MainActivity opens, so this screen is not chosen
		// again when that flag is checked.
		prefManager.setFirstTimeLaunch(false);
		startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
		Utils.BackActivity(WelcomeActivity.this);
	}

}
