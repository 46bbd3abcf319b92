package ir.aldelia.app.Bastan;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Settings screen: keep the screen on ("chk") and the text size in sp ("size"), saved to the
 * "sett" preferences that every detail screen reads with the same defaults.
 */
public class Setting extends EnhancedActivity {
	// The seek bar starts at 0, so its progress is the text size less this smallest size.
	static final int MIN_SIZE = 10;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		final CheckBox chbR = (CheckBox) findViewById(R.id.chbR);
		final TextView textView1 = (TextView) findViewById(R.id.textView1);
		final SeekBar seekBar1 = (SeekBar) findViewById(R.id.seekBar1);
		Button btnSave = (Button) findViewById(R.id.btnSave);

		final SharedPreferences shp = getSharedPreferences("sett", MODE_PRIVATE);
		int size = shp.getInt("size", 18);
		chbR.setChecked(shp.getBoolean("chk", true));
		textView1.setText("" + size);
		seekBar1.setProgress(size - MIN_SIZE);
		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				textView1.setText("" + (progress + MIN_SIZE));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences.Editor editor = shp.edit();
				editor.putBoolean("chk", chbR.isChecked());
				editor.putInt("size", seekBar1.getProgress() + MIN_SIZE);
				editor.commit();
				finish();
			}
		});
	}
}
