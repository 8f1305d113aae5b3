/*
 * Holds typed references to the views of the activity_read2 layout and to the Read2ViewModel bound
 * to that screen. The static inflate and bind methods add DataBindingUtil's default component and
 * pass the layout id to ViewDataBinding. Because the class is abstract, what they return is a
 * subclass that feeds every view into the constructor and implements setViewModel. Each field is
 * assigned exactly once, in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_contract.R;
import com.example.module_contract.activity.Read2ViewModel;
import com.example.module_contract.view.ZoomRecyclerView;

import me.goldze.mvvmhabit.view.CircularProgressView;
import me.goldze.mvvmhabit.view.DragView4;
import me.goldze.mvvmhabit.view.scale.ZoomLayout;

/**
 * Mixes framework widgets with custom views from the module (ZoomRecyclerView) and from mvvmhabit
 * (CircularProgressView, DragView4), so code that touches those fields depends on both.
 */
public abstract class Read2Binding extends ViewDataBinding {
  public final TextView autoTurnText;

  public final ImageView backImage;

  public final TextView bookmarkText;

  public final TextView brightnessText;

  public final LinearLayout bottomLayout;

  public final RelativeLayout brightnessLayout;

  /**
   * autoPageCheck is the only CheckBox here, so its checked state is readable straight from the
   * binding.
   */
  public final CheckBox autoPageCheck;

  public final TextView chapterText;

  public final TextView copyText;

  public final TextView fontText;

  public final TextView fullscreenText;

  public final TextView errorText;

  public final ImageView prevImage;

  public final TextView pageText;

  public final LinearLayout toolbarLayout;

  public final TextView footerText;

  public final RelativeLayout headerLayout;

  public final TextView nightText;

  public final TextView lockText;

  public final TextView loadingText;

  public final TextView noteText;

  public final LinearLayout noteLayout;

  public final TextView shareText;

  public final TextView searchText;

  public final LinearLayout footerLayout;

  public final ImageView bookmarkImage;

  public final ImageView nextImage;

  public final TextView retryText;

  /**
   * The divider fields are plain Views, so only generic View operations apply without a cast.
   */
  public final View dividerFour;

  public final View dividerThree;

  public final View dividerTwo;

  public final View dividerOne;

  public final TextView spacingText;

  public final RelativeLayout fontLayout;

  public final TextView sleepText;

  public final RelativeLayout spacingLayout;

  public final TextView totalText;

  public final TextView syncText;

  public final TextView themeText;

  public final RelativeLayout themeLayout;

  public final TextView timeText;

  public final TextView volumeText;

  public final RelativeLayout settingsLayout;

  /**
   * Declared as ZoomRecyclerView, so its own methods are reachable without casting from
   * RecyclerView.
   */
  public final ZoomRecyclerView zoomList;

  public final TextView progressText;

  public final CircularProgressView circularProgress;

  public final DragView4 dragView;

  public final TextView pageCountText;

  public final LinearLayout menuLayout;

  public final TextView pageIndexText;

  public final LinearLayout panelLayout;

  public final LinearLayout contentLayout;

  /**
   * Null until assigned; getViewModel returns it with no fallback.
   */
  protected Read2ViewModel read2ViewModel;

  /**
   * The parameter order does not follow the field order: dividerOne arrives right after sleepText,
   * while dividerTwo, dividerThree and dividerFour come near the end, just before pageIndexText.
   * Long runs of TextView and View parameters mean a swapped argument still compiles but wires the
   * wrong view, so any change must keep the order the subclass passes.
   */
  protected Read2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoTurnText, TextView bookmarkText, TextView brightnessText,
      LinearLayout bottomLayout, TextView chapterText, LinearLayout toolbarLayout,
      TextView copyText, DragView4 dragView, LinearLayout noteLayout,
      LinearLayout footerLayout, LinearLayout menuLayout, TextView fontText,
      TextView fullscreenText, TextView errorText, ImageView backImage,
      ImageView iconImage, ImageView prevImage, ImageView bookmarkImage,
      TextView pageText, TextView footerText, TextView nightText, TextView lockText,
      RelativeLayout brightnessLayout, TextView loadingText, FrameLayout zoomLayout,
      ImageView nextImage, TextView noteText, TextView shareText,
      CircularProgressView circularProgress, TextView searchText, TextView retryText,
      TextView spacingText, ZoomRecyclerView zoomList, RelativeLayout headerLayout,
      RelativeLayout fontLayout, RelativeLayout spacingLayout, RelativeLayout themeLayout,
      RelativeLayout settingsLayout, LinearLayout panelLayout, TextView sleepText,
      View dividerOne, TextView totalText, TextView syncText, CheckBox autoPageCheck,
      TextView themeText, TextView timeText, TextView volumeText, TextView progressText,
      TextView pageCountText, View separatorView, View spacerView, View dividerTwo,
      View dividerThree, View dividerFour, TextView pageIndexText,
      LinearLayout contentLayout, ZoomLayout zoomContainer) {
    // _localFieldCount sizes ViewDataBinding's table of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoTurnText = autoTurnText;
    this.backImage = backImage;
    this.bookmarkText = bookmarkText;
    this.brightnessText = brightnessText;
    this.bottomLayout = bottomLayout;
    this.brightnessLayout = brightnessLayout;
    this.autoPageCheck = autoPageCheck;
    this.chapterText = chapterText;
    this.copyText = copyText;
    this.fontText = fontText;
    this.fullscreenText = fullscreenText;
    this.errorText = errorText;
    this.prevImage = prevImage;
    this.pageText = pageText;
    this.toolbarLayout = toolbarLayout;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.nightText = nightText;
    this.lockText = lockText;
    this.loadingText = loadingText;
    this.noteText = noteText;
    this.noteLayout = noteLayout;
    this.shareText = shareText;
    this.searchText = searchText;
    this.footerLayout = footerLayout;
    this.bookmarkImage = bookmarkImage;
    this.nextImage = nextImage;
    this.retryText = retryText;
    this.dividerFour = dividerFour;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.dividerOne = dividerOne;
    this.spacingText = spacingText;
    this.fontLayout = fontLayout;
    this.sleepText = sleepText;
    this.spacingLayout = spacingLayout;
    this.totalText = totalText;
    this.syncText = syncText;
    this.themeText = themeText;
    this.themeLayout = themeLayout;
    this.timeText = timeText;
    this.volumeText = volumeText;
    this.settingsLayout = settingsLayout;
    this.zoomList = zoomList;
    this.progressText = progressText;
    this.circularProgress = circularProgress;
    this.dragView = dragView;
    this.pageCountText = pageCountText;
    this.menuLayout = menuLayout;
    this.pageIndexText = pageIndexText;
    this.panelLayout = panelLayout;
    this.contentLayout = contentLayout;
  }

  /**
   * Abstract here; getViewModel reflects this call only if the subclass writes read2ViewModel.
   */
  public abstract void setViewModel(Read2ViewModel viewModel);

  public Read2ViewModel getViewModel() {
    return read2ViewModel;
  }

  public static Read2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The three plain overloads only fill in the default component and delegate to the deprecated
    // ones below, which do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static Read2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static Read2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Read2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated views go under root at once; with false, root only
    // supplies LayoutParams for the new root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_read2, root, attachToRoot, component);
  }

  @Deprecated
  public static Read2Binding inflate(LayoutInflater inflater, Object component) {
    // Passes no parent and false, so the new root gets no parent LayoutParams until the caller
    // adds it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_read2, null, false, component);
  }

  @Deprecated
  public static Read2Binding bind(View view, Object component) {
    // Looks up the binding for an already inflated view; the cast assumes that view came from
    // activity_read2.
    return (Read2Binding)bind(component, view, R.layout.activity_read2);
  }
}
