/*
 * Shows and edits one color palette, whose id comes from the "palletId" intent extra (0 if absent)
 * and whose name comes from "palletName". The palette's Colors rows are loaded into a grid. A tap,
 * a long-press menu entry or an add-dialog choice each opens a child activity with request code
 * 101 or 111, and onActivityResult rebuilds the grid by calling fillColorsData again. The shared
 * index field records which grid position started a 101 request, so an "Update" result can be
 * written back to that list entry. Leaving by the back arrow or the back button saves the edited
 * name, and the delete dialog removes the palette row before leaving.
 */
package com.dalvivio;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivio.adapters.ColorSelectionPalletesAdapter;
import com.dalvivio.customViews.CustomGridView;
import com.dalvivio.datastorage.database.ColorPalettes;
import com.dalvivio.datastorage.database.ColorPalettes_Table;
import com.dalvivio.datastorage.database.Colors;
import com.dalvivio.datastorage.database.Colors_Table;
import com.dalvivio.utility.BluetoothHelper;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class ColorSelectionPallete extends Activity {

    CustomGridView grdColorPalletes;

    ColorSelectionPalletesAdapter adapter;
    /**
     * Rows behind the grid; fillColorsData replaces this list each time, and grid positions index
     * straight into it.
     */
    List<Colors> colorList;
    /**
     * Held in a field so the popup's own click listener can dismiss it after starting the
     * activity.
     */
    PopupWindow pwindo;
    /**
     * Grid position of the last tapped or long-pressed color; onActivityResult reads it for
     * request 101 to pick the row to update, so it must be set before that activity starts.
     */
    int index = 0;
    ImageButton imgBack;
    ImageButton imgAdd;
    TextView txtheader_mycustom,txtColorSectionHeader;
    LinearLayout leyDelete;
    EditText edtPalleteName;
    ImageView imgInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.color_selection_pallete);
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        // init must come first, because fillColorsData attaches listeners to grdColorPalletes,
        // which init looks up.
        init();
        fillColorsData();
    }

    public void init()
    {
        // Looks up leyDelete and wires the delete confirmation before the other views are bound.
        deletePalette();
        imgBack = (ImageButton)findViewById(R.id.imgBack);
        imgAdd = (ImageButton)findViewById(R.id.imgAdd);
        imgInfo=(ImageView)findViewById(R.id.imgInfo);
        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openInfoActivity(ColorSelectionPallete.this, "info_colorpalettes");
            }
        });
        txtheader_mycustom = (TextView)findViewById(R.id.txtheader_mycustom);



        txtColorSectionHeader = (TextView)findViewById(R.id.txtColorSectionHeader);
        txtColorSectionHeader.setTypeface(FontsStyle.getBold(ColorSelectionPallete.this));


        edtPalleteName = (EditText)findViewById(R.id.edtPalleteName);


        ImageView btnEdit = (ImageView)findViewById(R.id.btnEdit);
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the cursor after the last character before asking for the keyboard, so
                // typing continues at the end of the name.
                edtPalleteName.setSelection(edtPalleteName.getText().length());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtPalleteName, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Keeps the keyboard closed when the screen opens; only the edit button asks for it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        edtPalleteName.setText(getIntent().getStringExtra("palletName"));
        edtPalleteName.setTypeface(FontsStyle.getRegulor(ColorSelectionPallete.this));
        // Same cursor placement as the edit button, so the prefilled name is ready to extend.
        edtPalleteName.setSelection(edtPalleteName.getText().length());

        grdColorPalletes = (CustomGridView)findViewById(R.id.grdColorPalletes);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the palette row by its id and saves the trimmed name before leaving;
                // onBackPressed repeats these steps so both exits keep the rename.
                ColorPalettes colorPalettes=SQLite.select().from(ColorPalettes.class).where(ColorPalettes_Table.paletteId.is(getIntent().getIntExtra("palletId",0))).querySingle();
                colorPalettes.setPaletteName(edtPalleteName.getText().toString().trim());
                colorPalettes.save();
                Utils.BackActivity(ColorSelectionPallete.this);
            }
        });

        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Context context = ColorSelectionPallete.this;
                final Dialog dialog = new Dialog(ColorSelectionPallete.this);

                // No title bar, a transparent background and MATCH_PARENT size let the inflated
                // dialog layout fill the whole window.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.activity_dialog_add_new_color);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
                tvTitle.setTypeface(FontsStyle.getRegulor(context));

                TextView tvAddNew = (TextView) dialog.findViewById(R.id.txtAddNew);
                tvAddNew.setTypeface(FontsStyle.getRegulor(context));

                TextView txtAddExisting = (TextView) dialog.findViewById(R.id.txtAddExisting);
                txtAddExisting.setTypeface(FontsStyle.getRegulor(context));


                TextView tvCancel = (TextView) dialog.findViewById(R.id.txtCancel);
                tvCancel.setTypeface(FontsStyle.getBold(context));


                RelativeLayout relAddnew = (RelativeLayout)dialog.findViewById(R.id.reyAddnew);
                relAddnew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // lastOperationColor is reset to 0 before every CustomColor launch in this
                        // class.
                        BluetoothHelper.lastOperationColor=0;
                        Intent intent = new Intent(ColorSelectionPallete.this,CustomColor.class);
                        // isNewColor true with request 111; the result handler only reloads the
                        // grid for 111.
                        intent.putExtra("isNewColor",true);
                        intent.putExtra("palletId", getIntent().getIntExtra("palletId",0));
                        startActivityForResult(intent,111);
                        dialog.dismiss();
                    }
                });
                RelativeLayout relAddExisting = (RelativeLayout)dialog.findViewById(R.id.reyAddExisting);
                relAddExisting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The copy screen gets this palette's id and uses request 101, so its
                        // result goes through the ColorData branch of onActivityResult.
                        Intent intent =new Intent(ColorSelectionPallete.this,ColorSelect4CopyActivity.class);
                        intent.putExtra("palletId", getIntent().getIntExtra("palletId",0));

                        startActivityForResult(intent,101);
                        dialog.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                if (context != null) {
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same save-then-leave as the back arrow; it hands navigation to Utils.BackActivity
        // instead of calling super.
        ColorPalettes colorPalettes=SQLite.select().from(ColorPalettes.class).where(ColorPalettes_Table.paletteId.is(getIntent().getIntExtra("palletId",0))).querySingle();
        colorPalettes.setPaletteName(edtPalleteName.getText().toString().trim());
        colorPalettes.save();
        Utils.BackActivity(ColorSelectionPallete.this);
    }

    void fillColorsData(){

        // Selects this palette's colors in ascending colorsId order (the true flag), then builds a
        // fresh adapter over the new list on every call.
        colorList = SQLite.select().from(Colors.class).where(Colors_Table.paletteId.eq(getIntent().getIntExtra("palletId",0))).orderBy(Colors_Table.colorsId,true).queryList();

        adapter = new ColorSelectionPalletesAdapter(ColorSelectionPallete.this,colorList);

        grdColorPalletes.setAdapter(adapter);

        grdColorPalletes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saved so the 101 result can update colorList at this position; CustomColor gets
                // the color's code and id, with isNewColor false.
                index = position;
                BluetoothHelper.lastOperationColor=0;
                Intent intent =new Intent(ColorSelectionPallete.this,CustomColor.class);
                intent.putExtra("isNewColor",false);
                intent.putExtra("ColorCode", colorList.get(position).getColorCode());
                intent.putExtra("colorId",colorList.get(position).getColorsId());
                startActivityForResult(intent,101);
            }
        });


        grdColorPalletes.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, final int i, long id) {
                try {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    // Builds a small popup over the pressed cell offering to make a new color
                    // based on this one.
                    final View layout = inflater.inflate(R.layout.color_select_popup, (ViewGroup) findViewById(R.id.popup_element));
                    pwindo = new PopupWindow();
                    pwindo.setContentView(layout);
                    pwindo.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    pwindo.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    final int[] location = new int[2];
                    view.getLocationOnScreen(location);


                    pwindo.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                    pwindo.setOutsideTouchable(true);
                    pwindo.setTouchable(true);


                    // Places the popup at the cell's screen x, 80 dp above its top; at 320 dpi
                    // that is 80 × 2 = 160 px higher.
                    pwindo.showAtLocation(layout, Gravity.NO_GRAVITY, location[0], location[1] - (int) convertDpToPixel(80, ColorSelectionPallete.this));


                    final ImageView imgPointer = (ImageView) layout.findViewById(R.id.imgPointer);
                    final TextView txtEdit = (TextView) layout.findViewById(R.id.txtEdit);

                    txtEdit.setTypeface(FontsStyle.getRegulor(ColorSelectionPallete.this));


                    final TextView txtNew = (TextView) layout.findViewById(R.id.txtNew);


                    txtNew.setTypeface(FontsStyle.getRegulor(ColorSelectionPallete.this));


                    final View vwEdit = layout.findViewById(R.id.vwEdit);
                    // The edit entry and its view are hidden, so only the "new" entry is offered.
                    txtEdit.setVisibility(View.GONE);
                    vwEdit.setVisibility(View.GONE);

                    txtNew.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records the pressed position and starts a new color prefilled with
                            // this color's code, using request 111 so the grid is only reloaded.
                            index = i;
                            BluetoothHelper.lastOperationColor=0;
                            Intent intent =new Intent(ColorSelectionPallete.this,CustomColor.class);
                            intent.putExtra("isNewColor", true);
                            intent.putExtra("ColorCode", colorList.get(i).getColorCode());
                            intent.putExtra("palletId", getIntent().getIntExtra("palletId",0));
                            startActivityForResult(intent, 111);
                            pwindo.dismiss();
                        }
                    });

                    // The pointer is positioned after layout, because measured widths and screen
                    // positions are not known before then.
                    ViewTreeObserver viewTreeObserver = layout.getViewTreeObserver();
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @TargetApi(11)
                            @SuppressWarnings("deprecation")
                            @Override
                            public void onGlobalLayout() {

                                // Ensure you call it only once :
                                layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);


                                int[] location1 = new int[2];
                                txtNew.getLocationOnScreen(location1);
                                if (txtEdit.getVisibility() == View.VISIBLE) {
                                    txtEdit.getLocationOnScreen(location1);
                                    // Centers the pointer under the cell, relative to the measured
                                    // text view's left edge, plus 10 dp. Example: cell at x=100,
                                    // width 200, pointer width 40, text view at x=100, 10 dp = 20
                                    // px gives 100 + 100 − 20 − 100 + 20 = 100.
                                    imgPointer.setX(location[0] + view.getMeasuredWidth() / 2 - imgPointer.getMeasuredWidth() / 2 - location1[0] + convertDpToPixel(10, ColorSelectionPallete.this));
                                } else {
                                    // Same formula, with location1 taken from txtNew because
                                    // txtEdit is hidden.
                                    imgPointer.setX(location[0] + view.getMeasuredWidth() / 2 - imgPointer.getMeasuredWidth() / 2 - location1[0] + convertDpToPixel(10, ColorSelectionPallete.this));
                                }
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returning true consumes the long press, so the grid does not also fire the item
                // click.
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 101) {
            if (resultCode == RESULT_OK) {

                // ColorData: name, code, code for name, action
                String[] data1 = data.getStringExtra("ColorData").split(",");

                // ColorData is split on commas into name, code, code for name and action, so it
                // must hold at least four fields; only "Update" writes to the row at index, e.g.
                // "Red,#FF0000,red,Update".
                if (data1[3].equals("Update")) {
                    colorList.get(index).setColorName(data1[0]);
                    colorList.get(index).setColorCode(data1[1]);
                    colorList.get(index).setColorCodeForName(data1[2]);
                    colorList.get(index).save();
                }

                // Reloads the grid after any successful 101 result, so copied colors appear even
                // when nothing was updated.
                fillColorsData();
            }
        }else if(requestCode == 111){
            if ((resultCode == RESULT_OK)){
                // New colors are stored by CustomColor, so a reload is all that is needed to show
                // them.
                fillColorsData();
            }
        }
    }

    /**
     * Converts dp to px as dp × densityDpi / 160; for example, 10 dp at 480 dpi gives 10 × 3 = 30
     * px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    /**
     * Wires the delete button to a yes/no dialog whose texts are set here rather than in the
     * layout.
     */
    void deletePalette(){
        leyDelete = (LinearLayout) findViewById(R.id.leyDelete);
        leyDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Context context = ColorSelectionPallete.this;
                final Dialog dialog = new Dialog(ColorSelectionPallete.this);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.activity_dialog_yes_no);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
                tvTitle.setTypeface(FontsStyle.getRegulor(context));
                tvTitle.setText("Confirm Delete");
                TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
                tvTitleDiscription.setTypeface(FontsStyle.getRegulor(context));
                tvTitleDiscription.setText("Are you sure you want to delete this palette?");
                TextView tvNo = (TextView) dialog.findViewById(R.id.txtNo);
                tvNo.setTypeface(FontsStyle.getBold(context));
                TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);
                tvYes.setTypeface(FontsStyle.getBold(context));
                tvNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tvYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the dialog first, then deletes the palette row matching the
                        // intent's id and leaves through Utils.BackActivity.
                        dialog.dismiss();
                        SQLite.delete(ColorPalettes.class).where(ColorPalettes_Table.paletteId.is(getIntent().getIntExtra("palletId",0))).execute();
                        Utils.BackActivity(ColorSelectionPallete.this);
                    }
                });
                if (context != null) {
                    dialog.show();
                }
            }
        });
    }
}
