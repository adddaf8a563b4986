/*
 * Binds a game's details, its download state and a view model onto the game detail screen's views.
 * Callers set the game, the apk status and the view model through the setters or through
 * setVariable. Each of these stores the value, raises a bit in dirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits in one locked step, then updates only the
 * views tied to the bits that were raised. A game change or a full rebind refreshes every
 * game-derived view, while an apk status or view model change refreshes only the progress button.
 */
package com.gh.zqzs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import com.gh.zqzs.R;
import com.gh.zqzs.common.download.ApkStatus;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.common.widget.GradientTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.Chart;
import com.gh.zqzs.data.Game;
import com.gh.zqzs.data.RowData;
import com.gh.zqzs.data.Tag;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;
import com.gh.zqzs.view.game.gamedetail.GameDetailViewModel;

import java.util.List;

public class FragmentGameDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 32–39 of the binding array and is filled by the static block. These
     * views are found by id rather than by a binding tag, so the constructor does not clear their
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits, with their meanings listed in executeBindings. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll narrows it to bit 3, which still
     * selects every branch of executeBindings.
     */
    private long dirtyFlags = -1L;
    /**
     * The arrows, their containers, the loading view, progressContainer, swipeRefreshLayout and
     * tvError are public and are never written by executeBindings, so the fragment drives them.
     * progressView and the two welfare text views are also public, but executeBindings rebinds
     * them.
     */
    public final ImageView arrowBtWelfare;
    public final ImageView arrowOrdinaryWelfare;
    public final LinearLayout containerBtWelfareArrow;
    public final LinearLayout containerOrdinaryWelfareArrow;
    public final LoadingView loadingView;
    /**
     * Private views are changed only by executeBindings.
     */
    private final RelativeLayout rlTitleBar;
    private final RelativeLayout rlAppInfo;
    private final TagView tagTopLeft;
    private final LinearLayout llTags;
    private final TagView tagFirst;
    private final TagView tagSecond;
    private final TagView tagThird;
    private final TagView tagFourth;
    private final LinearLayout llRebateContent;
    private final GradientTextView gtvRebateTitle;
    private final LinearLayout llWelfare;
    private final TextView tvWelfareTitle;
    private final LinearLayout llRebateBox;
    private final TextView tvRebateBoxTitle;
    private final RecyclerView rvImages;
    private final TextView tvIntroduction;
    private final LinearLayout llVipTable;
    private final TextView tvVipTitle;
    private final LinearLayout llRows;
    private final LinearLayout llServerTable;
    private final LinearLayout llVersion;
    private final TextView tvServerTitle;
    private final LinearLayout llServers;
    private final ImageView ivAppIcon;
    private final TextView tvGameName;
    private final TextView tvVersionSize;
    private final TagView tagFifth;
    private final TagView tagSixth;
    private final TagView tagSeventh;
    public final RelativeLayout progressContainer;
    public final ProgressView progressView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ExpandableTextView tvBtWelfareContent;
    public final TextView tvError;
    public final ExpandableTextView tvOrdinaryWelfareContent;
    /**
     * Bound variables. Write each one through its setter so that the matching dirty bit is raised
     * and a rebind is scheduled.
     */
    private ApkStatus apkStatus;
    private com.gh.zqzs.data.Game game;
    private GameDetailViewModel viewModel;

    /**
     * Resolves 40 views in one pass: slots 0–31 come from binding tags in the layout and slots
     * 32–39 come from sViewsWithIds. It checks that a binding component was given, because
     * executeBindings fetches GameDetailBindingAdapter from it. The closing invalidateAll
     * schedules the first full bind.
     */
    public FragmentGameDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.ensureBindingComponentIsNotNull(GameDetailFragment.GameDetailBindingAdapter.class);
        this.arrowBtWelfare = (ImageView)bindings[35];
        this.arrowOrdinaryWelfare = (ImageView)bindings[37];
        this.containerBtWelfareArrow = (LinearLayout)bindings[34];
        this.containerOrdinaryWelfareArrow = (LinearLayout)bindings[36];
        this.loadingView = (LoadingView)bindings[38];
        this.rlTitleBar = (RelativeLayout)bindings[0];
        // Clears the binding marker left on tagged views so that their tag is free for other use.
        this.rlTitleBar.setTag(null);
        this.rlAppInfo = (RelativeLayout)bindings[1];
        this.rlAppInfo.setTag(null);
        this.tagTopLeft = (TagView)bindings[10];
        this.tagTopLeft.setTag(null);
        this.llTags = (LinearLayout)bindings[11];
        this.llTags.setTag(null);
        this.tagFirst = (TagView)bindings[12];
        this.tagFirst.setTag(null);
        this.tagSecond = (TagView)bindings[13];
        this.tagSecond.setTag(null);
        this.tagThird = (TagView)bindings[14];
        this.tagThird.setTag(null);
        this.tagFourth = (TagView)bindings[15];
        this.tagFourth.setTag(null);
        this.llRebateContent = (LinearLayout)bindings[16];
        this.llRebateContent.setTag(null);
        this.gtvRebateTitle = (GradientTextView)bindings[17];
        this.gtvRebateTitle.setTag(null);
        this.llWelfare = (LinearLayout)bindings[18];
        this.llWelfare.setTag(null);
        this.tvWelfareTitle = (TextView)bindings[19];
        this.tvWelfareTitle.setTag(null);
        this.llRebateBox = (LinearLayout)bindings[21];
        this.llRebateBox.setTag(null);
        this.tvRebateBoxTitle = (TextView)bindings[22];
        this.tvRebateBoxTitle.setTag(null);
        this.rvImages = (RecyclerView)bindings[24];
        this.rvImages.setTag(null);
        this.tvIntroduction = (TextView)bindings[25];
        this.tvIntroduction.setTag(null);
        this.llVipTable = (LinearLayout)bindings[26];
        this.llVipTable.setTag(null);
        this.tvVipTitle = (TextView)bindings[27];
        this.tvVipTitle.setTag(null);
        this.llRows = (LinearLayout)bindings[28];
        this.llRows.setTag(null);
        this.llServerTable = (LinearLayout)bindings[29];
        this.llServerTable.setTag(null);
        this.llVersion = (LinearLayout)bindings[3];
        this.llVersion.setTag(null);
        this.tvServerTitle = (TextView)bindings[30];
        this.tvServerTitle.setTag(null);
        this.llServers = (LinearLayout)bindings[31];
        this.llServers.setTag(null);
        this.ivAppIcon = (ImageView)bindings[4];
        this.ivAppIcon.setTag(null);
        this.tvGameName = (TextView)bindings[5];
        this.tvGameName.setTag(null);
        this.tvVersionSize = (TextView)bindings[6];
        this.tvVersionSize.setTag(null);
        this.tagFifth = (TagView)bindings[7];
        this.tagFifth.setTag(null);
        this.tagSixth = (TagView)bindings[8];
        this.tagSixth.setTag(null);
        this.tagSeventh = (TagView)bindings[9];
        this.tagSeventh.setTag(null);
        this.progressContainer = (RelativeLayout)bindings[32];
        this.progressView = (ProgressView)bindings[2];
        this.progressView.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout)bindings[33];
        this.tvBtWelfareContent = (ExpandableTextView)bindings[20];
        this.tvBtWelfareContent.setTag(null);
        this.tvError = (TextView)bindings[39];
        this.tvOrdinaryWelfareContent = (ExpandableTextView)bindings[23];
        this.tvOrdinaryWelfareContent.setTag(null);
        // Records this binding on the root view so the binding library can find it again from that
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 3 alone. Both masks tested in executeBindings (9 and 15)
     * include bit 3, so the next pass rebinds every view.
     */
    public void invalidateAll() {
        synchronized(this){
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit still awaits executeBindings. The read uses the same lock as the
        // setters.
        synchronized(this){
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Stores the game before raising bit 0, so a pass triggered by that bit sees the new value. It
     * then reports the change under property id 2 and schedules a rebind.
     */
    public void setGame(com.gh.zqzs.data.Game game) {
        this.game = game;
        synchronized(this){
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public com.gh.zqzs.data.Game getGame() {
        return this.game;
    }

    /**
     * Raises bit 1. When only this bit is set, bindProgressView is the only view update.
     */
    public void setApkStatus(ApkStatus apkStatus) {
        this.apkStatus = apkStatus;
        synchronized(this){
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    public ApkStatus getApkStatus() {
        return this.apkStatus;
    }

    /**
     * Raises bit 2. Like apkStatus, this reaches only bindProgressView.
     */
    public void setViewModel(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this){
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    public GameDetailViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 2:
                this.setGame((com.gh.zqzs.data.Game)variable);
                return true;
            case 3:
                this.setApkStatus((ApkStatus)variable);
                return true;
            case 10:
                this.setViewModel((GameDetailViewModel)variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them in one locked step. A setter that runs
        // afterwards raises its bit afresh and schedules another pass, so no change is lost.
        synchronized(this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Each field is read once, so the whole pass works from these locals even if a setter
        // replaces a field partway through.
        Game game = this.game;
        ApkStatus apkStatus = this.apkStatus;
        GameDetailViewModel viewModel = this.viewModel;
        // bit 0: game, bit 1: apkStatus, bit 2: viewModel, bit 3: full rebind
        long changedFlags = dirtyFlags & 15L;
        // Every derived value starts as null. A null game or a missing sub-object leaves these
        // values null, and the binders below receive null.
        String name = null;
        String icon = null;
        String introduction = null;
        List<String> images = null;
        Tag tag0 = null;
        Tag tag1 = null;
        Tag tag2 = null;
        Tag tag3 = null;
        Tag tag4 = null;
        Tag tag5 = null;
        Tag tag6 = null;
        Tag tag7 = null;
        RowData firstWelfare = null;
        RowData secondWelfare = null;
        RowData rebateRow = null;
        String firstWelfareTitle = null;
        String firstWelfareContent = null;
        String secondWelfareTitle = null;
        String secondWelfareContent = null;
        String rebateRowTitle = null;
        String rebateRowContent = null;
        String vipTitle = null;
        List<RowData> vipRows = null;
        Chart serverTable = null;
        String serverTitle = null;
        List<RowData> serverRows = null;
        String versionSize = null;
        String buttonContent = null;
        String downloadStatus = null;
        if (changedFlags != 0L) {
            // 9 means bit 0 or bit 3: game data is extracted again only when the game changed or a
            // full rebind is due.
            if ((dirtyFlags & 9L) != 0L) {
                Chart vipTable = null;
                Apk apk = null;
                List<RowData> welfareContent = null;
                List<RowData> rebateContent = null;
                List<Tag> tags = null;
                if (game != null) {
                    introduction = game.getIntroduction();
                    welfareContent = game.getWelfareContent();
                    rebateContent = game.getRebateContent();
                    tags = game.getTags();
                    vipTable = game.getVipTable();
                    images = game.getImages();
                    apk = game.getApk();
                    serverTable = game.getServerTable();
                    icon = game.getIcon();
                    name = game.getName();
                }

                // Only the first two welfare rows are used. The first row's content goes to
                // tvBtWelfareContent and the second row's to tvOrdinaryWelfareContent.
                if (welfareContent != null) {
                    firstWelfare = getFromList(welfareContent, 0);
                    secondWelfare = getFromList(welfareContent, 1);
                }

                // Only the first rebate row is used.
                if (rebateContent != null) {
                    rebateRow = getFromList(rebateContent, 0);
                }

                // Reads up to eight tags. getFromList returns null for an index past the end of
                // the list, so a game with three tags leaves tag3 through tag7 null.
                if (tags != null) {
                    tag5 = getFromList(tags, 5);
                    tag1 = getFromList(tags, 1);
                    tag3 = getFromList(tags, 3);
                    tag6 = getFromList(tags, 6);
                    tag0 = getFromList(tags, 0);
                    tag4 = getFromList(tags, 4);
                    tag2 = getFromList(tags, 2);
                    tag7 = getFromList(tags, 7);
                }

                if (vipTable != null) {
                    vipRows = vipTable.getRows();
                    vipTitle = vipTable.getTitle();
                }

                String version = null;
                String size = null;
                // Without an apk, version and size stay null.
                if (apk != null) {
                    size = apk.getSize();
                    version = apk.getVersion();
                }

                if (serverTable != null) {
                    serverTitle = serverTable.getTitle();
                    serverRows = serverTable.getRows();
                }

                if (firstWelfare != null) {
                    firstWelfareContent = firstWelfare.getContent();
                    firstWelfareTitle = firstWelfare.getTitle();
                }

                if (secondWelfare != null) {
                    secondWelfareContent = secondWelfare.getContent();
                    secondWelfareTitle = secondWelfare.getTitle();
                }

                if (rebateRow != null) {
                    rebateRowContent = rebateRow.getContent();
                    rebateRowTitle = rebateRow.getTitle();
                }

                // Fills the two placeholders in order, version first and then size. For example,
                // 1.2 and 30M produce the version text followed by the size text. When apk is
                // null, String.format prints each placeholder as null.
                versionSize = String.format("版本： %s | 大小： %s", version, size);
            }

            // These are read on any change, not only a game change, because bindProgressView
            // receives them together with apkStatus and viewModel whenever any bit is set.
            if (game != null) {
                buttonContent = game.getButtonContent();
                downloadStatus = game.getDownloadStatus();
            }
        }

        // Uses the same mask as the extraction branch, so this block consumes exactly the values
        // extracted there.
        if ((dirtyFlags & 9L) != 0L) {
            BindingUtils.setVisibleIfNotNull((View)this.rlAppInfo, (Object)name);
            // Tags do not go to the views in list order. Tags 0–2 go to tagFifth through
            // tagSeventh, tag 3 goes to tagTopLeft, and tags 4–7 go to tagFirst through tagFourth.
            // The llTags row's visibility depends only on tag 4, so a game with four or fewer tags
            // passes null for it.
            BindingUtils.bindTag(this.tagTopLeft, tag3);
            BindingUtils.setVisibleIfNotNull(this.llTags, tag4);
            BindingUtils.bindTag(this.tagFirst, tag4);
            BindingUtils.bindTag(this.tagSecond, tag5);
            BindingUtils.bindTag(this.tagThird, tag6);
            BindingUtils.bindTag(this.tagFourth, tag7);
            // The rebate row's content goes to the click handler and is not shown as text; only
            // the row's title is placed in gtvRebateTitle.
            BindingUtils.setGameDetailOnClick(this.llRebateContent, rebateRowContent);
            BindingUtils.setVisibleIfNotNull(this.llRebateContent, rebateRow);
            TextViewBindingAdapter.setText(this.gtvRebateTitle, rebateRowTitle);
            // The first welfare row decides llWelfare and supplies its title. The second welfare
            // row decides llRebateBox and supplies tvRebateBoxTitle.
            BindingUtils.setVisibleIfNotNull(this.llWelfare, firstWelfare);
            TextViewBindingAdapter.setText(this.tvWelfareTitle, firstWelfareTitle);
            BindingUtils.setVisibleIfNotNull(this.llRebateBox, secondWelfare);
            TextViewBindingAdapter.setText(this.tvRebateBoxTitle, secondWelfareTitle);
            // These calls go through the binding component's GameDetailBindingAdapter, which the
            // constructor checked for.
            this.mBindingComponent.getGameDetailBindingAdapter().bindScreenshots(this.rvImages, images);
            BindingUtils.setHtmlText(this.tvIntroduction, introduction);
            this.mBindingComponent.getGameDetailBindingAdapter().bindTextVisibility(this.llVipTable, vipTitle);
            TextViewBindingAdapter.setText(this.tvVipTitle, vipTitle);
            this.mBindingComponent.getGameDetailBindingAdapter().bindRows(this.llRows, vipRows);
            // The server block's visibility is decided from the whole chart, while the VIP block's
            // visibility is decided from its title alone.
            this.mBindingComponent.getGameDetailBindingAdapter().bindChartVisibility(this.llServerTable, serverTable);
            TextViewBindingAdapter.setText(this.tvServerTitle, serverTitle);
            this.mBindingComponent.getGameDetailBindingAdapter().bindSortedRows(this.llServers, serverRows);
            BindingUtils.loadRoundedImage(this.ivAppIcon, icon);
            TextViewBindingAdapter.setText(this.tvGameName, name);
            TextViewBindingAdapter.setText(this.tvVersionSize, versionSize);
            BindingUtils.bindTag(this.tagFifth, tag0);
            BindingUtils.bindTag(this.tagSixth, tag1);
            BindingUtils.bindTag(this.tagSeventh, tag2);
            BindingUtils.setHtmlText(this.tvBtWelfareContent, firstWelfareContent);
            BindingUtils.setHtmlText(this.tvOrdinaryWelfareContent, secondWelfareContent);
        }

        // Runs whenever any bit is set, so an apkStatus or viewModel change redraws the progress
        // button without touching the game views.
        if (changedFlags != 0L) {
            this.mBindingComponent.getGameDetailBindingAdapter().bindProgressView(this.progressView, apkStatus, buttonContent, downloadStatus, viewModel);
        }

    }

    static {
        // Slots 32–39 follow the tagged slots 0–31. The size passed to mapBindings (40) must cover
        // the highest slot.
        sViewsWithIds.put(R.id.progress_container, 32);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 33);
        sViewsWithIds.put(R.id.container_bt_welfare_arrow, 34);
        sViewsWithIds.put(R.id.arrow_bt_welfare, 35);
        sViewsWithIds.put(R.id.container_ordinary_welfare_arrow, 36);
        sViewsWithIds.put(R.id.arrow_ordinary_welfare, 37);
        sViewsWithIds.put(R.id.loading_view, 38);
        sViewsWithIds.put(R.id.tv_error, 39);
    }
}
