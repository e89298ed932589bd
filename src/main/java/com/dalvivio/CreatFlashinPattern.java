/*
 * Lets the user name a flashing pattern and pick one of twelve icons in a grid, then writes both
 * into the existing FlashingPatternMaster row whose fpId comes from the "id" intent extra. The
 * check button is visible only while the trimmed name is non-empty and an icon is chosen; the text
 * watcher and the grid click handler both recheck this. Which icon is chosen is kept in a list of
 * flags parallel to the icon list, which the adapter reads to colour each cell. Saving returns
 * RESULT_OK and the back arrow returns RESULT_CANCELED.
 */
package com.dalvivio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.datastorage.database.FlashingPatternMaster;
import com.dalvivio.datastorage.database.FlashingPatternMaster_Table;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;

public class CreatFlashinPattern extends Activity{

	TextView txtHeader;
	ImageButton btnCheck, btnEdit, imgBack;

	/**
	 * logos and isSelected are parallel lists filled in fillPatternIcons: the flag at index i says
	 * whether the drawable at index i of logos is the chosen icon.
	 */
	ArrayList<Integer> logos;
	ArrayList<Boolean> isSelected;
	EditText edtFlashinPatterName;

	GridView grdNewFlashinPatter;

	CreateFlashinPatternAdapter adpt;
	/**
	 * Static, so every instance of the activity shares it; init resets it and the check handler
	 * sets it, so a second tap cannot run the save twice.
	 */
	public static boolean isClicked = false;

	/**
	 * Leaves without setting a result, whereas the back arrow in init sets RESULT_CANCELED
	 * explicitly.
	 */
	@Override
	public void onBackPressed() {

		Utils.BackActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_flashing_patter);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

		// fillPatternIcons creates the lists that the text watcher, the check handler and the
		// adapter read; both calls finish in onCreate, before any user input can reach those
		// readers.
		init();
		fillPatternIcons();

	}

	void init() {
		isClicked = false;
		txtHeader = (TextView) findViewById(R.id.txtHeader);
		txtHeader.setTypeface(FontsStyle.getBold(this));

		btnCheck = (ImageButton) findViewById(R.id.btnCheck);
		btnEdit = (ImageButton) findViewById(R.id.btnEdit);

		// One shared listener serves both buttons and tells them apart by view id.
		btnCheck.setOnClickListener(AllBtnOnclick);
		btnEdit.setOnClickListener(AllBtnOnclick);

		edtFlashinPatterName = (EditText) findViewById(R.id.edtFlashinPatterName);

		edtFlashinPatterName.setImeOptions(EditorInfo.IME_ACTION_DONE);
		edtFlashinPatterName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// For example, a name of only spaces trims to length 0 and hides the button.
				if (edtFlashinPatterName.getText().toString().trim().length() > 0
						&& isSelected()) {

					btnCheck.setVisibility(ImageButton.VISIBLE);
				} else {

					btnCheck.setVisibility(ImageButton.INVISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		imgBack = (ImageButton) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Cancels with an empty intent so the caller sees RESULT_CANCELED.
				Intent intent = new Intent();
				setResult(Activity.RESULT_CANCELED, intent);
				Utils.BackActivity(CreatFlashinPattern.this);
			}
		});
	}

	/**
	 * A field initializer runs when the activity object is constructed, so this listener is
	 * already non-null when init attaches it in onCreate.
	 */
	OnClickListener AllBtnOnclick = new OnClickListener() {

		@Override
		public void onClick(View v) {

			if (v.getId() == btnCheck.getId()) {

				if (!isClicked) {
					isClicked = true;

					// A missing "id" extra yields 0.
					int id = getIntent().getIntExtra("id", 0);

					int img = 0;

					// Takes the first selected index. A grid tap clears every flag before setting
					// one, so at most one flag is ever true. img stays 0 only if nothing is
					// selected, and in that case the check button is hidden.
					for (int i = 0; i < isSelected.size(); i++) {

						if (isSelected.get(i)) {

							img = logos.get(i);
							break;
						}
					}

					// DBFlow query for the single row whose fpId equals id.
					FlashingPatternMaster flashingPatternMaster = SQLite
							.select().from(FlashingPatternMaster.class)
							.where(FlashingPatternMaster_Table.fpId.is(id))
							.querySingle();

					flashingPatternMaster.setCategory(1);
					flashingPatternMaster.setName(edtFlashinPatterName.getText()
							.toString().trim());
					flashingPatternMaster.setImageName(img);

					// The loaded row, now holding category 1, the trimmed name and the icon's
					// resource id, is handed to insert on a separate, newly created
					// FlashingPatternMaster.
					FlashingPatternMaster objFlashingPatternMaster = new FlashingPatternMaster();
					objFlashingPatternMaster.insert(flashingPatternMaster);

					Intent intent = new Intent();
					setResult(Activity.RESULT_OK, intent);
					Utils.BackActivity(CreatFlashinPattern.this);
				}
			} else if (v.getId() == btnEdit.getId()) {

				// Places the cursor after the last character, then asks for the soft keyboard
				// without forcing it.
				edtFlashinPatterName.setSelection(edtFlashinPatterName
						.getText().length());
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(edtFlashinPatterName,
						InputMethodManager.SHOW_IMPLICIT);
			}

		}
	};

	/**
	 * Shares its name with the isSelected field; stops at the first true flag and returns false
	 * when every flag is false.
	 */
	boolean isSelected() {
		boolean isSel = false;

		for (int i = 0; i < isSelected.size(); i++) {

			if (isSelected.get(i)) {

				isSel = true;
				break;
			}
		}
		return isSel;
	}

	void fillPatternIcons() {

		grdNewFlashinPatter = (GridView) findViewById(R.id.grdNewFlashinPatter);

		logos = new ArrayList<Integer>();

		// Drawable resource ids; their order fixes each icon's grid position and the value stored
		// as the pattern's image.
		logos.add(R.drawable.icon01_bglow);
		logos.add(R.drawable.icon02_bglow);
		logos.add(R.drawable.icon03_bglow);
		logos.add(R.drawable.icon04_bglow);
		logos.add(R.drawable.icon05_bglow);
		logos.add(R.drawable.icon06_bglow);
		logos.add(R.drawable.icon07_bglow);
		logos.add(R.drawable.icon08_bglow);
		logos.add(R.drawable.icon09_bglow);
		logos.add(R.drawable.icon10_bglow);
		logos.add(R.drawable.icon11_bglow);
		logos.add(R.drawable.icon12_bglow);

		isSelected = new ArrayList<Boolean>();
		for (int i = 0; i < logos.size(); i++) {
			// Adding at index i is the same as appending, because i always equals the current
			// size; every icon starts unselected.
			isSelected.add(i, false);
		}

		adpt = new CreateFlashinPatternAdapter(this);
		grdNewFlashinPatter.setAdapter(adpt);
	}

	/**
	 * Clears the first size flags; a size above isSelected.size() makes set throw
	 * IndexOutOfBoundsException.
	 */
	void removeSelection(int size) {

		for (int i = 0; i < size; i++) {
			isSelected.set(i, false);
		}
	}

	/**
	 * A non-static inner class that reads the activity's logos and isSelected directly, so each
	 * redraw shows their current contents.
	 */
	public class CreateFlashinPatternAdapter extends BaseAdapter {

		private class ViewHolder {

			ImageView imageView;
			LinearLayout layCreateFlashinNapper;

			public ViewHolder(View view) {
				imageView = (ImageView) view.findViewById(R.id.imglogo);
				layCreateFlashinNapper = (LinearLayout) view
						.findViewById(R.id.layCreateFlashinNapper);
			}

		}

		LayoutInflater inflater;

		public CreateFlashinPatternAdapter(Context context) {

			inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return logos.size();
		}

		@Override
		public Object getItem(int position) {
			// The item is the drawable resource id; the item id is simply the position.
			return logos.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder viewHolder;
			// Cells are recycled: a new view gets a ViewHolder stored as its tag, and a reused
			// view returns its holder, which avoids repeating findViewById.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.row_create_flashin_pattern, null);
				viewHolder = new ViewHolder(convertView);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.imageView.setImageResource(logos.get(position));

			// Both branches set a colour because a recycled cell may still carry the highlight
			// from another position.
			if (isSelected.get(position)) {

				viewHolder.layCreateFlashinNapper
						.setBackgroundColor(getResources().getColor(
								R.color.button_select_box));
			} else {
				viewHolder.layCreateFlashinNapper.setBackgroundColor(getResources().getColor(
						R.color.gray));
			}

			// A new listener is attached on every bind, so the captured position always matches
			// the cell being shown.
			viewHolder.layCreateFlashinNapper
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							// Clearing before setting makes the choice single: tapping cell 3
							// after cell 7 leaves only index 3 true, and notifyDataSetChanged
							// repaints both cells.
							removeSelection(isSelected.size());
							isSelected.set(position, true);
							adpt.notifyDataSetChanged();

							if (edtFlashinPatterName.getText().toString()
									.trim().length() > 0
									&& isSelected()) {

								btnCheck.setVisibility(ImageButton.VISIBLE);
							} else {

								btnCheck.setVisibility(ImageButton.INVISIBLE);
							}
						}
					});

			return convertView;

		}

	}
}
