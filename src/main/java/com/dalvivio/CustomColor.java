/*
 * onCreate reads the mode from the extras and, when editing, loads the stored row. It then wires
 * the three sliders to showColor, sets them from "ColorCode", and enables Save only while the
 * trimmed name is non-empty. The slider positions are the only place the colour lives: colorCode
 * formats them, and both showColor and save read it. save and the Yes button of deleteDialog are
 * the two ways the screen ends with RESULT_OK; back ends it with RESULT_CANCELED.
 */
package com.dalvivio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvivio.datastorage.database.Colors;
import com.dalvivio.datastorage.database.Colors_Table;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * The colour editor: a name and red, green and blue sliders. ColorSelectionPallete and
 * ColorSelectEditModeActivity start it for a new colour ("isNewColor", request 111) in palette
 * "palletId", or for the stored colour "colorId" (request 101); "ColorCode" ("#RRGGBB") is the
 * colour the sliders start from. Both codes of the colour (colorCode, colorCodeForName) are the
 * sliders' "#RRGGBB".
 * Save of a new colour inserts its Colors row (the callers read the newest row back); Save of a
 * stored colour answers "ColorData" = "name,code,codeForName,Update" and the caller stores it;
 * Delete removes the row and answers "...,Delete". An empty name is not saved.
 */
public class CustomColor extends Activity {

    EditText edtColorName;
    SeekBar seekBarRed, seekBarGreen, seekBarBlue;
    TextView txtRed, txtGreen, txtBlue, txtColorCode, txtSave, txtDelete;
    View vwColor;
    /**
     * Defaults to true when the extra is absent.
     */
    boolean isNewColor;
    /**
     * The stored row, loaded only when editing. For a new colour it stays null, and deleteDialog,
     * which reads it, can only be reached when editing.
     */
    Colors colors;
    /**
     * Starts from "palletId"; when editing it is replaced by the stored row's palette.
     */
    int paletteId;

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent());
        Utils.BackActivity(CustomColor.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_color);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        isNewColor = getIntent().getBooleanExtra("isNewColor", true);
        paletteId = getIntent().getIntExtra("palletId", 0);
        // When editing, the palette comes from the stored row, not from "palletId".
        if (!isNewColor) {
            colors = SQLite.select().from(Colors.class)
                    .where(Colors_Table.colorsId.is(getIntent().getIntExtra("colorId", 0))).querySingle();
            paletteId = colors.getPaletteId();
        }

        ((TextView) findViewById(R.id.txtHeader)).setTypeface(FontsStyle.getBold(this));
        ((ImageButton) findViewById(R.id.imgBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        vwColor = findViewById(R.id.vwColor);
        txtColorCode = (TextView) findViewById(R.id.txtColorCode);
        txtRed = (TextView) findViewById(R.id.txtRed);
        txtGreen = (TextView) findViewById(R.id.txtGreen);
        txtBlue = (TextView) findViewById(R.id.txtBlue);
        seekBarRed = (SeekBar) findViewById(R.id.seekBarRed);
        seekBarGreen = (SeekBar) findViewById(R.id.seekBarGreen);
        seekBarBlue = (SeekBar) findViewById(R.id.seekBarBlue);
        SeekBar.OnSeekBarChangeListener onChange = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // The 0–255 range makes each slider one byte of the colour.
        for (SeekBar seekBar : new SeekBar[]{seekBarRed, seekBarGreen, seekBarBlue}) {
            seekBar.setMax(255);
            seekBar.setOnSeekBarChangeListener(onChange);
        }
        // The stock codes "0" (disabled) and "1" (blank) are no RGB colour: they start from black.
        String code = getIntent().getStringExtra("ColorCode");
        // Example: "#FF8000" sets the sliders to 255, 128 and 0. Any code that does not start with
        // '#' falls back to black.
        int color = code != null && code.startsWith("#") ? Color.parseColor(code) : Color.BLACK;
        seekBarRed.setProgress(Color.red(color));
        seekBarGreen.setProgress(Color.green(color));
        seekBarBlue.setProgress(Color.blue(color));
        // Called explicitly because setting a slider to the value it already has, such as 0 for
        // black, fires no change callback, and the preview would then never be drawn.
        showColor();

        edtColorName = (EditText) findViewById(R.id.edtColorName);
        edtColorName.setTypeface(FontsStyle.getRegulor(this));
        txtSave = (TextView) findViewById(R.id.txtSave);
        txtSave.setTypeface(FontsStyle.getBold(this));
        edtColorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so Save follows the trimmed name.
                txtSave.setEnabled(s.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtColorName.setText(isNewColor ? "" : colors.getColorName());
        // Sets the initial state from whatever name was just put in the field.
        txtSave.setEnabled(edtColorName.getText().toString().trim().length() > 0);
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        txtDelete = (TextView) findViewById(R.id.txtDelete);
        txtDelete.setTypeface(FontsStyle.getRegulor(this));
        // Delete shows only for a stored colour, which guarantees colors is not null in
        // deleteDialog.
        txtDelete.setVisibility(isNewColor ? View.GONE : View.VISIBLE);
        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog();
            }
        });
    }

    /**
     * Upper-case, two hex digits per channel: sliders at 255, 128 and 0 give "#FF8000".
     * setMax(255) keeps each channel to two digits.
     */
    String colorCode() {
        return String.format("#%02X%02X%02X", seekBarRed.getProgress(), seekBarGreen.getProgress(), seekBarBlue.getProgress());
    }

    void showColor() {
        // Six hex digits parse as a fully opaque colour.
        vwColor.setBackgroundColor(Color.parseColor(colorCode()));
        txtColorCode.setText(colorCode());
        txtRed.setText("R " + seekBarRed.getProgress());
        txtGreen.setText("G " + seekBarGreen.getProgress());
        txtBlue.setText("B " + seekBarBlue.getProgress());
    }

    void save() {
        // The callers split ColorData and the colour strings built from it on commas.
        String name = edtColorName.getText().toString().replace(",", " ").trim();
        if (name.length() == 0) {
            return;
        }
        String code = colorCode();
        Intent intent = new Intent();
        // Both codes stored and returned are the same slider code.
        if (isNewColor) {
            Colors newColor = new Colors();
            newColor.setPaletteId(paletteId);
            newColor.setColorName(name);
            newColor.setColorNameForiOS(name);
            newColor.setColorCode(code);
            newColor.setColorCodeForName(code);
            newColor.setColorMode("N");
            // The new row is written here, before the result is sent.
            newColor.insert();
            intent.putExtra("ColorData", name + "," + code + "," + code + ",New");
        } else {
            // When editing, nothing is written to the database here: the new name and code travel
            // only in the result.
            intent.putExtra("ColorData", name + "," + code + "," + code + ",Update");
        }
        setResult(RESULT_OK, intent);
        Utils.BackActivity(CustomColor.this);
    }

    void deleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_yes_no);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A full-size window with a transparent background, so the dialog layout draws its own
        // box.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getRegulor(this));
        tvTitle.setText("Confirm Delete");
        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));
        tvTitleDiscription.setText("Are you sure you want to delete this colour?");
        TextView tvNo = (TextView) dialog.findViewById(R.id.txtNo);
        tvNo.setTypeface(FontsStyle.getBold(this));
        TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);
        tvYes.setTypeface(FontsStyle.getBold(this));
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The result carries the name and codes read from the loaded row, not the current
                // name field or slider values.
                colors.delete();
                Intent intent = new Intent();
                intent.putExtra("ColorData", colors.getColorName() + "," + colors.getColorCode() + ","
                        + colors.getColorCodeForName() + ",Delete");
                setResult(RESULT_OK, intent);
                Utils.BackActivity(CustomColor.this);
            }
        });
        dialog.show();
    }
}
