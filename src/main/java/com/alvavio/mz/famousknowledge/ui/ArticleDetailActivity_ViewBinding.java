/*
 * Binds the views of the article detail layout to fields of an ArticleDetailActivity and routes
 * clicks on four of them to its onViewClicked method, then undoes this on unbind. The constructor
 * looks up each id under a root view, casts the view to the field's type and stores it on the
 * target. It also keeps the four clickable views in its own fields so unbind can detach their
 * listeners. Binding must run on the UI thread after the layout is set, and unbind may be called
 * only once.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ArticleDetailActivity target;

  /**
   * The clickable views are held here as well as on the target, because unbind clears the target's
   * fields before it detaches these listeners.
   */
  private View viewLlHeaderBack;
  private View viewBtn;
  private View viewApptvArticleMusicBg;
  private View viewBtnDown;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_header_back, "field 'll_header_back' and method 'onViewClicked'");
    target.ll_header_back = Utils.castView(view, R.id.ll_header_back, "field 'll_header_back'", LinearLayout.class);
    viewLlHeaderBack = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession. All four clickable
    // views share onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, so a view of the wrong class raises
    // an error naming the field.
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    target.appiv_article_bg = Utils.findRequiredViewAsType(source, R.id.appiv_article_bg, "field 'appiv_article_bg'", AppCompatImageView.class);
    target.apptv_article_title = Utils.findRequiredViewAsType(source, R.id.apptv_article_title, "field 'apptv_article_title'", AppCompatTextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", CircleImageView.class);
    target.apptv_maintitle = Utils.findRequiredViewAsType(source, R.id.apptv_maintitle, "field 'apptv_maintitle'", AppCompatTextView.class);
    target.apptv_subtitle1 = Utils.findRequiredViewAsType(source, R.id.apptv_subtitle1, "field 'apptv_subtitle1'", AppCompatTextView.class);
    target.apptv_subtitle2 = Utils.findRequiredViewAsType(source, R.id.apptv_subtitle2, "field 'apptv_subtitle2'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apptv_article_music_bg, "field 'apptv_article_music_bg' and method 'onViewClicked'");
    // This field is bound as an AppCompatImageView, so the layout element with this id must be an
    // image view.
    target.apptv_article_music_bg = Utils.castView(view, R.id.apptv_article_music_bg, "field 'apptv_article_music_bg'", AppCompatImageView.class);
    viewApptvArticleMusicBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apptv_music_maintitle = Utils.findRequiredViewAsType(source, R.id.apptv_music_maintitle, "field 'apptv_music_maintitle'", AppCompatTextView.class);
    target.apptv_music_subtitle1 = Utils.findRequiredViewAsType(source, R.id.apptv_music_subtitle1, "field 'apptv_music_subtitle1'", AppCompatTextView.class);
    target.apptv_music_subtitle2 = Utils.findRequiredViewAsType(source, R.id.apptv_music_subtitle2, "field 'apptv_music_subtitle2'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btn_down' and method 'onViewClicked'");
    target.btn_down = Utils.castView(view, R.id.btn_down, "field 'btn_down'", Button.class);
    viewBtnDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.ll_header_share = Utils.findRequiredViewAsType(source, R.id.ll_header_share, "field 'll_header_share'", LinearLayout.class);
    // mRecyclerView is bound to the erv_comment_item_list id, not to an id matching its own name.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.erv_comment_item_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_comment_writetext = Utils.findRequiredViewAsType(source, R.id.tv_comment_writetext, "field 'tv_comment_writetext'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // After the first unbind the target is null, so a second call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.ll_header_back = null;
    target.widget_header_share = null;
    target.appiv_article_bg = null;
    target.apptv_article_title = null;
    target.photo = null;
    target.apptv_maintitle = null;
    target.apptv_subtitle1 = null;
    target.apptv_subtitle2 = null;
    target.btn = null;
    target.apptv_article_music_bg = null;
    target.apptv_music_maintitle = null;
    target.apptv_music_subtitle1 = null;
    target.apptv_music_subtitle2 = null;
    target.btn_down = null;
    target.webView = null;
    target.ll_header_share = null;
    target.mRecyclerView = null;
    target.tv_comment_writetext = null;

    // Removing the listeners leaves the views without the anonymous listeners, and those listeners
    // hold the activity.
    viewLlHeaderBack.setOnClickListener(null);
    viewLlHeaderBack = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewApptvArticleMusicBg.setOnClickListener(null);
    viewApptvArticleMusicBg = null;
    viewBtnDown.setOnClickListener(null);
    viewBtnDown = null;
  }
}
