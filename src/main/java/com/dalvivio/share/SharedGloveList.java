/*
 * Shows a scrollable, paged list of shared glove sets fetched through a Retrofit endpoint, with
 * sorting (recent, likes, downloads), keyword search and like toggling. A fresh query
 * (sendRequest) resets the static page counter to "0", bumps queryGeneration and replaces
 * gloveItems. Scrolling near the end makes GlovesAdapter call the load-more listener, which
 * appends a null loading row, asks for page + 1 and appends the results. The generation number
 * lets late load-more replies from an older query be dropped. Likes and results returned from
 * ModeSelectionShare update entries of gloveItems in place by list position, and network paths
 * first check Utils.isOnline and show a warning dialog when offline.
 */
package com.dalvivio.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.R;
import com.dalvivio.retrofit.ApiClient;
import com.dalvivio.retrofit.ApiInterface;
import com.dalvivio.retrofit.modal.Likes;
import com.dalvivio.share.listener.OnLoadMoreListener;
import com.dalvivio.share.modal.GloveItem;
import com.dalvivio.share.modal.GloveItemManager;
import com.dalvivio.utility.DividerItemDecoration;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.ImageFinder;
import com.dalvivio.utility.PrefManager;
import com.dalvivio.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that owns the list state and all request callbacks; the adapter is an inner class so it
 * reads gloveItems, context and recyclerView directly.
 */
public class SharedGloveList extends Activity {

    /**
     * User identity values sent with every list request; the name, email and fbId come from
     * default SharedPreferences in onCreate (empty string when absent), androidId from
     * PrefManager.
     */
    String username, firstName, lastName, fbId, androidId, email, osVersion;
    Context context;
    SharedPreferences spRead;
    RecyclerView recyclerView;
    /**
     * Backing list for the adapter. A null entry marks the loading row at the end while a page is
     * being fetched, so getItemViewType and onBindViewHolder must handle null.
     */
    List<GloveItem> gloveItems;
    LinearLayout layMain, laySearch;
    private TextView category;
    ImageButton imgBack, btnSearch;
    GlovesAdapter mAdapter;
    /**
     * Index into categoryItem and the sort value sent to the server: 0 most recent, 1 most likes,
     * 2 most downloaded, matching the three popup menu cases.
     */
    int selectedCat = 0;
    String searchWord = "";
    String[] categoryItem = {"Most Recent", "Most Likes", "Most Downloaded"};
    public static String platform = "0";
    /**
     * Last page number the server confirmed, kept as a string. sendRequest resets it to "0" and
     * the load-more listener parses it and adds one, so it must hold an integer string or
     * Integer.parseInt throws.
     */
    public static String page = "0";
    /**
     * When true, sendRequest opens the blocking process dialog; each caller here sets it to true
     * just before calling.
     */
    boolean isProcessShow = true;
    boolean isProcessDone = true;
    TextView txtSearchWord, txtClear, txtEmptyMsg;
    /**
     * Message for the process dialog; showProcessDialog substitutes "Please Wait..." when it is
     * empty.
     */
    String popupText = "";
    /**
     * Activity-side load-more guard: false while a page request is in flight so further onLoadMore
     * calls start nothing; each reply path sets it back to true.
     */
    boolean isLoad;
    /**
     * Most recent process dialog, kept so dissmissDialog can close it from the network callbacks.
     */
    Dialog dialog;
    /**
     * Bumped by each fresh query; a load-more reply compares it with the value captured when it
     * started and is ignored if a newer query began meanwhile.
     */
    int queryGeneration;

    /**
     * Sets up views, reads the stored user profile, wires click handlers and starts the first
     * query when online. sendRequest runs before mAdapter is created; this works because enqueue
     * is asynchronous and Retrofit on Android delivers the callback later on the main thread,
     * after setAdapter below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_gloveset_list);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        context = SharedGloveList.this;

        gloveItems = new ArrayList<>();
        PrefManager prefManager = new PrefManager(this);
        androidId = prefManager.getAndroidDeviceid();
        osVersion = Build.VERSION.SDK_INT + "";
        isLoad = true;
        spRead = PreferenceManager.getDefaultSharedPreferences(context);
        category = (TextView) findViewById(R.id.category);
        // OR-ing UNDERLINE_TEXT_FLAG into the current flags adds the underline while keeping the
        // existing paint flags.
        category.setPaintFlags(category.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        fbId = spRead.getString("fbId", "");
        username = spRead.getString("username", "");
        firstName = spRead.getString("firstName", "");
        lastName = spRead.getString("lastName", "");
        email = spRead.getString("email", "");
        layMain = (LinearLayout) findViewById(R.id.layMain);
        laySearch = (LinearLayout) findViewById(R.id.laySearch);
        layMain.setBackgroundColor(Color.parseColor("#FFFFFF"));
        txtClear = (TextView) findViewById(R.id.txtClear);
        txtClear.setPaintFlags(txtClear.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtSearchWord = (TextView) findViewById(R.id.txtSearchWord);
        txtEmptyMsg = (TextView) findViewById(R.id.txtEmptyMsg);
        // Clearing the search empties searchWord, hides the search bar and reruns the current sort
        // with no keyword.
        txtClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchWord = "";
                txtSearchWord.setText(searchWord);
                laySearch.setVisibility(View.GONE);
                if (!Utils.isOnline(context)) {
                    showDialog();
                } else {
                    isProcessShow = true;
                    popupText = "";
                    sendRequest(selectedCat);
                }
            }
        });
        imgBack = (ImageButton) findViewById(R.id.imgBack);
        btnSearch = (ImageButton) findViewById(R.id.btnSearch);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.BackActivity(SharedGloveList.this);
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchPopup();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (!Utils.isOnline(context)) {
            showDialog();
        } else {
            isProcessShow = true;
            popupText = "";
            sendRequest(selectedCat);
        }
        // The adapter constructor casts recyclerView's layout manager to LinearLayoutManager, so
        // it has to be built after setLayoutManager above.
        mAdapter = new GlovesAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Enables or disables the sort filter row and sets its alpha to 1.0 or 0.7. It is disabled
     * only after a search that returned an error reply, and enabled again by any successful fresh
     * response.
     */
    void setEnableFileter(boolean enabled) {
        ((LinearLayout) findViewById(R.id.layFilter)).setEnabled(enabled);
        if (enabled) {
            category.setAlpha(1.0f);
            ((ImageView) findViewById(R.id.imgDownArr)).setAlpha(1.0f);
            ((LinearLayout) findViewById(R.id.layFilter)).setAlpha(1.0f);
        } else {
            category.setAlpha(0.7f);
            ((ImageView) findViewById(R.id.imgDownArr)).setAlpha(0.7f);
            ((LinearLayout) findViewById(R.id.layFilter)).setAlpha(0.7f);
        }
    }

    /**
     * Starts a fresh query for page 0 of the given sort and the current searchWord, replacing the
     * whole list when it answers. The label reads the field this.selectedCat while the request
     * uses the parameter; each caller here passes the field or sets the field to the same value
     * first.
     */
    public void sendRequest(int selectedCat) {
        if (isProcessShow) {
            showProcessDialog();
        }
        page = "0";
        // Bumping the generation marks any load-more still in flight as stale, so its page is not
        // appended to the new list.
        queryGeneration++;
        category.setText(categoryItem[this.selectedCat]);
        String modalName = android.os.Build.MODEL;
        Log.v("sharedGlove", "listGloves&" + fbId + "&" + selectedCat + "&" + platform + "&" + androidId + "&" + osVersion + "&" + page + "&" + searchWord);
        ApiInterface mApiInterface = ApiClient.getInterfaceService();
        // Arguments are positional; the load-more listener builds the same call with only the page
        // argument changed, so the two calls have to stay in the same order.
        final Call<GloveItemManager> glovesetService = mApiInterface.getGlovesets("YOUR_API_KEY", "listGloves", fbId, selectedCat + "", platform, androidId, osVersion, page, searchWord, email, username, firstName, lastName, modalName, Utils.getAppVersion(this), "v1");
        glovesetService.enqueue(new Callback<GloveItemManager>() {
            @Override
            public void onResponse(Call<GloveItemManager> call, Response<GloveItemManager> response) {
                // The process dialog closes before the body is checked, so it goes away on every
                // reply, a null body included.
                dissmissDialog();
                // Retrofit yields a null body for non-success HTTP codes; in that case the current
                // list is left as it was and only a toast is shown.
                if (response.body() == null) {
                    Toast.makeText(context, "Glove loading fail", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Error code 0 means success: the list is replaced with the first page and the
                // server's page number is stored for the next load-more.
                if (response.body().getError() == 0) {
                    Log.e("url", call.request().url().toString());
                    setEnableFileter(true);
                    txtEmptyMsg.setVisibility(View.GONE);
                    page = "" + response.body().getPage();
                    gloveItems.clear();
                    gloveItems.addAll(response.body().getGloveItems());
                    mAdapter.notifyDataSetChanged();
                    // The listener is attached only after a reply, so before the first page
                    // arrives the scroll listener finds it null and requests nothing.
                    mAdapter.setOnLoadMoreListener(listener);
                    Log.e("size", gloveItems.size() + " ll");

                } else {
                    // A non-zero error still replaces the list with the items the reply carries,
                    // then shows the empty message; with a search word the message quotes it and
                    // the filter row is disabled.
                    gloveItems.clear();
                    gloveItems.addAll(response.body().getGloveItems());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setOnLoadMoreListener(listener);
                    if (searchWord.equals("")) {
                        txtEmptyMsg.setText("No result found.");
                    } else {
                        txtEmptyMsg.setText("Your search for \"" + searchWord + "\" did not match any results.");
                        setEnableFileter(false);
                    }
                    txtEmptyMsg.setVisibility(View.VISIBLE);
                }
                // Jumping to the top makes a new sort or search start at the first row instead of
                // the old scroll offset.
                recyclerView.scrollToPosition(0);
                isProcessDone = true;
            }

            // On failure the dialog closes and a toast is shown; gloveItems and page stay
            // unchanged.
            @Override
            public void onFailure(Call<GloveItemManager> call, Throwable t) {
                dissmissDialog();
                Log.e("url", call.request().url().toString());
                t.printStackTrace();
                Log.e("error", t.toString());
                Toast.makeText(context, "Glove loading fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens a full-screen search dialog. Only the IME search action acts: it closes the dialog
     * and, when the trimmed text is non-empty, stores it as searchWord, shows it in the search bar
     * and reruns the current sort. Blank input just closes the dialog and keeps the previous
     * search.
     */
    void showSearchPopup() {


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_search);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final EditText edtSearch = (EditText) dialog.findViewById(R.id.edtSearch);
        edtSearch.setTypeface(FontsStyle.getRegulor(context));
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dialog.dismiss();
                    if (!edtSearch.getText().toString().trim().equals("")) {
                        searchWord = edtSearch.getText().toString().trim();
                        txtSearchWord.setText(searchWord);
                        laySearch.setVisibility(View.VISIBLE);
                        if (!Utils.isOnline(context)) {
                            showDialog();
                        } else {
                            isProcessShow = true;
                            popupText = "Searching...";
                            sendRequest(selectedCat);
                        }
                    }
                    // Returning true consumes the search action; any other editor action returns
                    // false and is left to the default handling.
                    handled = true;
                }
                return handled;
            }
        });
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Forces the soft keyboard to show once the search field gains focus.
                    dialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Cancelling the dialog only logs; no search is started.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.v("shareGloveset", "onCancel");
            }
        });

        if (context != null) {
            dialog.show();
        }
    }

    /**
     * Loads the next page when the adapter reports the end is near. Example: with page "2" it
     * requests page 3; on success page becomes the server's page value, the loading row is removed
     * and the new items appended.
     */
    OnLoadMoreListener listener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            Log.e("Load", "onLoadMore: success");
            if (isLoad) {
                isLoad = false;
                // Captures which query this page belongs to; both callbacks compare it with
                // queryGeneration before touching gloveItems.
                final int generation = queryGeneration;
                // null entry shows the loading row
                gloveItems.add(null);
                // size - 1 is the index of the placeholder just appended.
                mAdapter.notifyItemInserted(gloveItems.size() - 1);

                String modalName = android.os.Build.MODEL;
                int pag = Integer.parseInt(page) + 1;
                ApiInterface mApiInterface = ApiClient.getInterfaceService();
                final Call<GloveItemManager> glovesetService = mApiInterface.getGlovesets("YOUR_API_KEY", "listGloves", fbId, selectedCat + "", platform, androidId, osVersion, pag + "", searchWord, email, username, firstName, lastName, modalName, Utils.getAppVersion(SharedGloveList.this), "v1");
                glovesetService.enqueue(new Callback<GloveItemManager>() {
                    @Override
                    public void onResponse(Call<GloveItemManager> call, Response<GloveItemManager> response) {
                        // A newer query has started, so this page is not appended; only the two
                        // load guards are re-armed.
                        if (generation != queryGeneration) {
                            mAdapter.setLoaded();
                            isLoad = true;
                            return;
                        }
                        if (response.body() != null && response.body().getError() == 0) {
                            page = response.body().getPage() + "";
                            // The placeholder is the last entry here; after removing it, size
                            // equals its old index, which is the position given to
                            // notifyItemRemoved. Example: 21 entries with the null at 20 leave
                            // size 20.
                            gloveItems.remove(gloveItems.size() - 1);
                            mAdapter.notifyItemRemoved(gloveItems.size());
                            gloveItems.addAll(response.body().getGloveItems());
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setLoaded();
                            isLoad = true;
                        } else {
                            // On an error code or null body the placeholder is removed and nothing
                            // is added; an exception from the removal is ignored and the guards
                            // are re-armed below either way.
                            try {
                                gloveItems.remove(gloveItems.size() - 1);
                                mAdapter.notifyItemRemoved(gloveItems.size());
                                mAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                            }
                            // page was not advanced, so the next scroll near the end asks for the
                            // same page again.
                            mAdapter.setLoaded();
                            isLoad = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<GloveItemManager> call, Throwable t) {
                        // Same staleness check as in onResponse; a failure for an older query
                        // leaves the list alone.
                        if (generation != queryGeneration) {
                            mAdapter.setLoaded();
                            isLoad = true;
                            return;
                        }
                        //removing progress item
                        gloveItems.remove(gloveItems.size() - 1);
                        mAdapter.notifyItemRemoved(gloveItems.size());
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setLoaded();
                        isLoad = true;
                    }
                });
            }
        }
    };


    /**
     * Adapter over gloveItems with two row kinds, glove rows and the loading row; it also owns the
     * scroll listener that decides when to call onLoadMore.
     */
    class GlovesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;

        /**
         * Load-more fires once the last visible position is within this many rows of the end.
         */
        private int visibleThreshold = 5;
        private int lastVisibleItem, totalItemCount;
        /**
         * Adapter-side guard, set after calling the listener and cleared by setLoaded; together
         * with isLoad in the activity it keeps a single page request in flight.
         */
        private boolean isLoading;
        private OnLoadMoreListener mOnLoadMoreListener;

        public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
            this.mOnLoadMoreListener = mOnLoadMoreListener;
        }


        /**
         * Registers the scroll listener on the activity's recyclerView; requires a
         * LinearLayoutManager to be set already.
         */
        public GlovesAdapter() {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            // Example: 20 rows with last visible position 15 gives 20 <= 15 + 5,
                            // so a page is requested; at position 14 it is 20 <= 19 and nothing
                            // happens.
                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            // isLoading is set only once a listener is attached, and is
                            // cleared only by setLoaded.
                            if (!isLoading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                if (mOnLoadMoreListener != null) {
                                    mOnLoadMoreListener.onLoadMore();
                                    // Set after onLoadMore returns; the reply callbacks run later
                                    // on the main thread, so setLoaded from a reply cannot come
                                    // before this line.
                                    isLoading = true;
                                }
                            }
                        }
                    });
        }

        /**
         * Set the view to an "loaded" state
         */
        public void setLoaded() {
            // Called from every load-more reply path in the activity, stale or not.
            isLoading = false;
        }

        @Override
        public int getItemViewType(int position) {
            // A null entry is the loading placeholder; any other entry is a glove row.
            return gloveItems.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Stays null only for an unknown type, and getItemViewType yields just the two handled
            // here.
            RecyclerView.ViewHolder viewHolder = null;
            if (viewType == VIEW_TYPE_ITEM) {
                View view = LayoutInflater.from(context).inflate(R.layout.row_share_gloves, parent, false);
                viewHolder = new MyViewHolder(view);
            } else if (viewType == VIEW_TYPE_LOADING) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_item, parent, false);
                viewHolder = new LoadingViewHolder(view);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder myholder,
                                     final int position) {
            // Fills a glove row: name, "by first last", like and download counts in parentheses,
            // and an orange like icon when isLike is 1, black otherwise. The click handlers
            // capture this bound position and glove.
            if (myholder instanceof MyViewHolder) {
                final GloveItem glove = gloveItems.get(position);
                final MyViewHolder holder = (MyViewHolder) myholder;
                holder.layLin.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.gloveName.setText(glove.getGloveName());
                holder.gloveUser.setText("by " + glove.getFirstName() + " " + glove.getLastName());
                holder.likes.setText("(" + glove.getGloveLike() + ")");
                if (glove.isLike() == 1) {
                    holder.ic_like.setColorFilter(Color.parseColor("#ff6600"));
                } else {
                    holder.ic_like.setColorFilter(Color.parseColor("#000000"));
                }
                holder.downloads.setText("(" + glove.getGloveDownloads() + ")");
                // ImageFinder maps the banner name to a drawable resource id.
                holder.gloveIcon.setImageResource(ImageFinder.getGloveSetImageFromName(glove.getGloveBanner()));
                holder.layLin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with request code 100, sending the position as a
                        // string and the glove as a serializable extra; onActivityResult reads
                        // both back.
                        if (!Utils.isOnline(context)) {
                            showDialog();
                        } else {
                            Intent intent = new Intent(SharedGloveList.this, ModeSelectionShare.class);
                            intent.putExtra("position", position + "");
                            intent.putExtra("sharedBy", glove.getFirstName() + " " + glove.getLastName());
                            intent.putExtra("glove", glove);
                            startActivityForResult(intent, 100);
                        }
                    }
                });
                holder.layLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both scales sit in one set with a 200 ms duration and pivot at the
                        // view's top-left corner (relative 0, 0).
                        AnimationSet animationSet = new AnimationSet(true);
                        ScaleAnimation growAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                        ScaleAnimation shrinkAnimation = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                        animationSet.addAnimation(growAnimation);
                        animationSet.addAnimation(shrinkAnimation);
                        animationSet.setDuration(200);
                        v.startAnimation(animationSet);
                        // The action follows the row's current local state: "unlike" when isLike
                        // is 1, otherwise "like".
                        if (glove.isLike() == 1) {
                            likeGloveSet("unlike", glove.getId(), position);
                        } else {
                            likeGloveSet("like", glove.getId(), position);
                        }
                    }
                });
            } else if (myholder instanceof LoadingViewHolder) {
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) myholder;
                loadingViewHolder.progressBar.setIndeterminate(true);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null.
            return gloveItems == null ? 0 : gloveItems.size();
        }

    }


    /**
     * Holds a glove row's views, looked up once per inflated row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView gloveName, gloveUser, likes, downloads;
        public ImageView gloveIcon, ic_like;
        public LinearLayout layLin, layLike, layDownload;

        public MyViewHolder(View view) {
            super(view);
            gloveName = (TextView) view.findViewById(R.id.gloveName);
            gloveUser = (TextView) view.findViewById(R.id.gloveUser);
            likes = (TextView) view.findViewById(R.id.likes);
            downloads = (TextView) view.findViewById(R.id.downloads);
            gloveIcon = (ImageView) view.findViewById(R.id.gloveIcon);
            ic_like = (ImageView) view.findViewById(R.id.ic_like);
            layLin = (LinearLayout) view.findViewById(R.id.layLin);
            layLike = (LinearLayout) view.findViewById(R.id.layLike);
            layDownload = (LinearLayout) view.findViewById(R.id.layDownload);
        }
    }

    /**
     * Holder for the loading row; binding only sets its progress bar to indeterminate.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }
    }


    /**
     * Sends a like or unlike event for a glove id and, on a success reply, flips the local isLike
     * flag at pos, stores the server's like count and redraws. A failure only shows a toast. Uses
     * a local platform "0", the current SDK level and androidId reread from PrefManager.
     */
    void likeGloveSet(final String user_action, final String id, final int pos) {
        if (!Utils.isOnline(context)) {
            showDialog();
        } else {
            String fbId = spRead.getString("fbId", "");
            String platform = "0";
            PrefManager prefManager = new PrefManager(this);
            androidId = prefManager.getAndroidDeviceid();
            String osVersion = Build.VERSION.SDK_INT + "";
            ApiInterface mApiInterface = ApiClient.getInterfaceService();
            Call<Likes> serverResponseCall = mApiInterface.gloveEvent("YOUR_API_KEY", "gloveEvent", user_action, fbId, id, platform, androidId, osVersion, Utils.getAppVersion(this), "v1");
            serverResponseCall.enqueue(new Callback<Likes>() {
                @Override
                public void onResponse(Call<Likes> call, Response<Likes> response) {

                    Log.e("url", call.request().url().toString());
                    if (response.body() != null && response.body().getError() == 0) {
                        // The flag is flipped from its current value rather than set from
                        // user_action, and the count always comes from the reply.
                        if (gloveItems.get(pos).isLike() == 1) {
                            gloveItems.get(pos).setLike(0);
                            gloveItems.get(pos).setGloveLike(response.body().getLikeCout());
                        } else {
                            gloveItems.get(pos).setLike(1);
                            gloveItems.get(pos).setGloveLike(response.body().getLikeCout());
                        }
                        mAdapter.notifyDataSetChanged();
                        // After the full redraw the list scrolls so the liked row stays in view.
                        recyclerView.scrollToPosition(pos);
                    }
                }

                @Override
                public void onFailure(Call<Likes> call, Throwable t) {
                    Log.e("url", call.request().url().toString());
                    t.printStackTrace();
                    Log.e("error", t.toString());
                    Toast.makeText(context, "Request failed", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Shows the sort popup anchored on v. Choosing the current sort does nothing. selectedCat
     * changes before the online check, so when offline the new sort is kept and the next request
     * uses it, while the label keeps its old text until then.
     */
    public void onShowPopMenu(View v) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.getMenuInflater().inflate(R.menu.glove_list_menu, popup.getMenu());

        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean flag = true;
                switch (item.getItemId()) {
                    case R.id.menu_most_recent:
                        if (selectedCat != 0) {
                            selectedCat = 0;
                            if (!Utils.isOnline(context)) {
                                showDialog();
                            } else {
                                isProcessShow = true;
                                popupText = "";
                                sendRequest(0);
                            }
                        }
                        break;
                    case R.id.menu_most_likes:
                        if (selectedCat != 1) {
                            selectedCat = 1;
                            if (!Utils.isOnline(context)) {
                                showDialog();
                            } else {
                                isProcessShow = true;
                                popupText = "";
                                sendRequest(1);
                            }
                        }
                        break;
                    case R.id.menu_most_downloaded:
                        if (selectedCat != 2) {
                            selectedCat = 2;
                            if (!Utils.isOnline(context)) {
                                showDialog();
                            } else {
                                isProcessShow = true;
                                popupText = "";
                                sendRequest(2);
                            }
                        }
                        break;
                    default:
                        flag = false;
                }
                // True for the three sort items; false for any other id.
                return flag;
            }
        });

        popup.show();//showing popup menu
    }

    /**
     * Builds and shows a full-screen, non-cancelable loading dialog with an animated GIF and the
     * chosen message, hides the separator view and blanks the cancel text. The dialog is stored in
     * the field so dissmissDialog can close it.
     */
    public void showProcessDialog() {
        String msg = popupText;
        if (msg.equals(""))
            msg = "Please Wait...";
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_process);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        GifImageView target = (GifImageView) dialog.findViewById(R.id.daimajia_slider_image);
        // If the GIF cannot be loaded the error is only logged and the dialog still shows with its
        // text.
        try {
            GifDrawable gifFromResource = new GifDrawable(context.getResources(), R.drawable.loading);
            target.setImageDrawable(gifFromResource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tvMsg = (TextView) dialog.findViewById(R.id.txtMsg);
        tvMsg.setTypeface(FontsStyle.getRegulor(context));
        tvMsg.setText(msg);
        dialog.findViewById(R.id.view).setVisibility(View.INVISIBLE);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        tvCancel.setText("");
        tvCancel.setTypeface(FontsStyle.getBold(context));

        if (context != null) {
            dialog.show();
        }
    }

    /**
     * Acts only when a process dialog exists and is showing, so extra calls do nothing.
     */
    public void dissmissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Offline warning dialog whose OK text dismisses it; it uses a local Dialog, separate from the
     * process dialog field.
     */
    public void showDialog() {
        final Dialog dialog;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_warning);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getRegulor(context));
        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(context));
        TextView tvOk = (TextView) dialog.findViewById(R.id.txtOk);
        tvOk.setTypeface(FontsStyle.getBold(context));
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (context != null) {
            dialog.show();
        }
    }

    /**
     * The back key takes the same path as the back button, through Utils.BackActivity.
     */
    @Override
    public void onBackPressed() {
        Utils.BackActivity(SharedGloveList.this);
    }

    /**
     * Handles the detail screen's result for request code 100 and RESULT_OK by replacing the glove
     * at the returned position with the returned object.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                String postion = data.getStringExtra("position");
                GloveItem glove = (GloveItem) data.getSerializableExtra("glove");
                // Position comes back as a string and is parsed; the replacement happens only when
                // it is inside the list. Example: "3" with 10 items replaces index 3, while a list
                // of 3 items leaves it ignored.
                if (gloveItems.size() > Integer.parseInt(postion)) {
                    gloveItems.set(Integer.parseInt(postion), glove);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
