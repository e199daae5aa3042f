/*
 * Gives typed access to the content detail info layout, a NestedScrollView holding a hashtag grid
 * and eight TextViews. inflate creates the tree without attaching it, adds it to the parent when
 * asked, and then calls bind. bind resolves the nine ids in a fixed order, and the instance exists
 * only when all of them are found. The first failed lookup ends the search, and its resource name
 * goes into a NullPointerException. Callers use the public final fields directly after a
 * successful bind, and all of them are non-null.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;
import com.naver.series.core.ui.widget.HashTagGridView;

public final class FragmentContentsDetailInfoBinding implements ViewBinding {
  /**
   * The root is a scroll container, and bind casts the given view to NestedScrollView, so it must
   * be the layout's root.
   */
  private final NestedScrollView rootView;

  /**
   * A custom grid widget from the core UI module, found by id like the text views.
   */
  public final HashTagGridView hashtagIntro;

  public final TextView textviewIntroAgeRestriction;

  public final TextView textviewIntroAgeRestrictionTxt;

  public final TextView textviewIntroAuthor;

  public final TextView textviewIntroAuthorTxt;

  public final TextView textviewIntroPublisher;

  public final TextView textviewIntroPublisherTxt;

  public final TextView textviewIntroSynopsis;

  public final TextView textviewIntroTitle;

  private FragmentContentsDetailInfoBinding(NestedScrollView rootView,
      HashTagGridView hashtagIntro, TextView textviewIntroAgeRestriction,
      TextView textviewIntroAgeRestrictionTxt, TextView textviewIntroAuthor,
      TextView textviewIntroAuthorTxt, TextView textviewIntroPublisher,
      TextView textviewIntroPublisherTxt, TextView textviewIntroSynopsis,
      TextView textviewIntroTitle) {
    this.rootView = rootView;
    this.hashtagIntro = hashtagIntro;
    this.textviewIntroAgeRestriction = textviewIntroAgeRestriction;
    this.textviewIntroAgeRestrictionTxt = textviewIntroAgeRestrictionTxt;
    this.textviewIntroAuthor = textviewIntroAuthor;
    this.textviewIntroAuthorTxt = textviewIntroAuthorTxt;
    this.textviewIntroPublisher = textviewIntroPublisher;
    this.textviewIntroPublisherTxt = textviewIntroPublisherTxt;
    this.textviewIntroSynopsis = textviewIntroSynopsis;
    this.textviewIntroTitle = textviewIntroTitle;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent because addView is called on it; with false,
   * parent is only passed to the inflater.
   */
  public static FragmentContentsDetailInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contents_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups run in the order of the fields. If both the publisher and the synopsis text
   * views are absent, the seven lookups before the publisher's succeed, and the error names
   * textview_intro_publisher. The synopsis is never checked.
   */
  public static FragmentContentsDetailInfoBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hashtag_intro;
      HashTagGridView hashtagIntro = ViewBindings.findChildViewById(rootView, id);
      if (hashtagIntro == null) {
        break missingId;
      }

      id = R.id.textview_intro_age_restriction;
      TextView textviewIntroAgeRestriction = ViewBindings.findChildViewById(rootView, id);
      if (textviewIntroAgeRestriction == null) {
        break missingId;
      }

      id = R.id.textview_intro_age_restriction_txt;
      TextView textviewIntroAgeRestrictionTxt = ViewBindings.findChildViewById(rootView, id);
      if (textviewIntroAgeRestrictionTxt == null) {
        break missingId;
      }

      id = R.id.textview_intro_author;
      TextView textviewIntroAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textviewIntroAuthor == null) {
        break missingId;
      }

      id = R.id.textview_intro_author_txt;
      TextView textviewIntroAuthorTxt = ViewBindings.findChildViewById(rootView, id);
      if (textviewIntroAuthorTxt == null) {
        break missingId;
      }

      id = R.id.textview_intro_publisher;
      TextView textviewIntroPublisher = ViewBindings.findChildViewById(rootView, id);
      if (textviewIntroPublisher == null) {
        break missingId;
      }

      id = R.id.textview_intro_publisher_txt;
      TextView textviewIntroPublisherTxt = ViewBindings.findChildViewById(rootView, id);
      if (textviewIntroPublisherTxt == null) {
        break missingId;
      }

      id = R.id.textview_intro_synopsis;
      TextView textviewIntroSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (textviewIntroSynopsis == null) {
        break missingId;
      }

      id = R.id.textview_intro_title;
      TextView textviewIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewIntroTitle == null) {
        break missingId;
      }

      // Reaching this point means every lookup succeeded, so no field of the new instance is null.
      return new FragmentContentsDetailInfoBinding((NestedScrollView) rootView, hashtagIntro,
          textviewIntroAgeRestriction, textviewIntroAgeRestrictionTxt, textviewIntroAuthor,
          textviewIntroAuthorTxt, textviewIntroPublisher, textviewIntroPublisherTxt,
          textviewIntroSynopsis, textviewIntroTitle);
    }
    // The break leaves id set to the failed lookup, so getResourceName names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
