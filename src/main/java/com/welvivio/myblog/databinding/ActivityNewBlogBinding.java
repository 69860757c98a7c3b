/*
 * Wraps the view tree of the activity_new_blog layout in an object whose public final fields point
 * at its twenty-eight named child views, so callers reach them without repeated findViewById
 * calls. Both inflate overloads build the tree from the layout resource and pass it to bind, which
 * is the only caller of the private constructor. bind looks each child up by ID and either returns
 * a binding with every field set or throws a NullPointerException naming the first missing ID, so
 * a caller never receives a binding with a null field. Once every child is found, the root is cast
 * to ConstraintLayout, so any other root type ends in a ClassCastException.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welvivio.myblog.R;

import jp.wasabeef.richeditor.RichEditor;

public final class ActivityNewBlogBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the ConstraintLayout it was cast to; getRoot hands back this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fourteen action* fields are the image views found under the action IDs; like every public
   * field here, each is set once in the constructor and, being final, keeps that reference for the
   * binding's lifetime.
   */
  @NonNull
  public final ImageView actionAddGif;

  @NonNull
  public final ImageView actionAddImage;

  @NonNull
  public final ImageView actionBlockquote;

  @NonNull
  public final ImageView actionBold;

  @NonNull
  public final ImageView actionHeading1;

  @NonNull
  public final ImageView actionHeading2;

  @NonNull
  public final ImageView actionInsertBullets;

  @NonNull
  public final ImageView actionInsertLink;

  @NonNull
  public final ImageView actionInsertNumbers;

  @NonNull
  public final ImageView actionItalic;

  @NonNull
  public final ImageView actionRedo;

  @NonNull
  public final ImageView actionStrikethrough;

  @NonNull
  public final ImageView actionUnderline;

  @NonNull
  public final ImageView actionUndo;

  /**
   * Held as a bare ConstraintLayout: bind looks it up like any other child and wraps it in no
   * nested binding.
   */
  @NonNull
  public final ConstraintLayout include2;

  @NonNull
  public final RichEditor newAnswerView;

  @NonNull
  public final RoundedImageView newBlogAddImageView;

  /**
   * Despite the name, this is the ScrollView found under R.id.newBlogEditText, not a text field.
   */
  @NonNull
  public final ScrollView newBlogEditText;

  @NonNull
  public final TextInputLayout newBlogTagView;

  @NonNull
  public final EditText newBlogTitleView;

  @NonNull
  public final TextView newPostAddImageBtn;

  @NonNull
  public final TextView newPostDraftTitleView;

  @NonNull
  public final TextView newPostDraftViewAllBtn;

  @NonNull
  public final TextView newPostPublishBtn;

  @NonNull
  public final TextView newPostSaveBtn;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView topBarBackView;

  @NonNull
  public final TextView topBarTitleTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the argument order must match the fields, since the fourteen ImageView parameters
   * share one type and a swapped pair would still compile.
   */
  private ActivityNewBlogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionAddGif,
      @NonNull ImageView actionAddImage, @NonNull ImageView actionBlockquote,
      @NonNull ImageView actionBold, @NonNull ImageView actionHeading1,
      @NonNull ImageView actionHeading2, @NonNull ImageView actionInsertBullets,
      @NonNull ImageView actionInsertLink, @NonNull ImageView actionInsertNumbers,
      @NonNull ImageView actionItalic, @NonNull ImageView actionRedo,
      @NonNull ImageView actionStrikethrough, @NonNull ImageView actionUnderline,
      @NonNull ImageView actionUndo, @NonNull ConstraintLayout include2,
      @NonNull RichEditor newAnswerView, @NonNull RoundedImageView newBlogAddImageView,
      @NonNull ScrollView newBlogEditText, @NonNull TextInputLayout newBlogTagView,
      @NonNull EditText newBlogTitleView, @NonNull TextView newPostAddImageBtn,
      @NonNull TextView newPostDraftTitleView, @NonNull TextView newPostDraftViewAllBtn,
      @NonNull TextView newPostPublishBtn, @NonNull TextView newPostSaveBtn,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView topBarBackView,
      @NonNull TextView topBarTitleTextView) {
    this.rootView = rootView;
    this.actionAddGif = actionAddGif;
    this.actionAddImage = actionAddImage;
    this.actionBlockquote = actionBlockquote;
    this.actionBold = actionBold;
    this.actionHeading1 = actionHeading1;
    this.actionHeading2 = actionHeading2;
    this.actionInsertBullets = actionInsertBullets;
    this.actionInsertLink = actionInsertLink;
    this.actionInsertNumbers = actionInsertNumbers;
    this.actionItalic = actionItalic;
    this.actionRedo = actionRedo;
    this.actionStrikethrough = actionStrikethrough;
    this.actionUnderline = actionUnderline;
    this.actionUndo = actionUndo;
    this.include2 = include2;
    this.newAnswerView = newAnswerView;
    this.newBlogAddImageView = newBlogAddImageView;
    this.newBlogEditText = newBlogEditText;
    this.newBlogTagView = newBlogTagView;
    this.newBlogTitleView = newBlogTitleView;
    this.newPostAddImageBtn = newPostAddImageBtn;
    this.newPostDraftTitleView = newPostDraftTitleView;
    this.newPostDraftViewAllBtn = newPostDraftViewAllBtn;
    this.newPostPublishBtn = newPostPublishBtn;
    this.newPostSaveBtn = newPostSaveBtn;
    this.relativeLayout = relativeLayout;
    this.topBarBackView = topBarBackView;
    this.topBarTitleTextView = topBarTitleTextView;
  }

  /**
   * Returns the same root object given to bind, which is the top of the inflated tree when the
   * binding came from inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent-derived LayoutParams and the
   * caller must add getRoot() to a window or container itself, for example through
   * Activity.setContentView.
   */
  @NonNull
  public static ActivityNewBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies LayoutParams for the inflated root; attachToParent true with
   * a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityNewBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only lends its LayoutParams to the inflated
    // root, and the addView below is the single place the root is attached.
    View root = inflater.inflate(R.layout.activity_new_blog, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child before bind runs, so a missing child is reported
      // only after the tree is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns its ID to id before searching, so when a check fails and breaks out of the
   * labeled block, id still holds the ID that was not found. Lookups run in field order and stop
   * at the first failure: if both action_addGif and topBarTitleTextView were absent, only
   * action_addGif would be named.
   */
  @NonNull
  public static ActivityNewBlogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out and reports its ID.
    int id;
    missingId: {
      id = R.id.action_addGif;
      // findChildViewById returns null when no view with this ID is found under rootView; its
      // generic result is assigned straight to ImageView, so a view of another type under this ID
      // throws ClassCastException here instead of being reported as missing.
      ImageView actionAddGif = ViewBindings.findChildViewById(rootView, id);
      if (actionAddGif == null) {
        break missingId;
      }

      id = R.id.action_addImage;
      ImageView actionAddImage = ViewBindings.findChildViewById(rootView, id);
      if (actionAddImage == null) {
        break missingId;
      }

      id = R.id.action_blockquote;
      ImageView actionBlockquote = ViewBindings.findChildViewById(rootView, id);
      if (actionBlockquote == null) {
        break missingId;
      }

      id = R.id.actionBold;
      ImageView actionBold = ViewBindings.findChildViewById(rootView, id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.action_heading1;
      ImageView actionHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading1 == null) {
        break missingId;
      }

      id = R.id.action_heading2;
      ImageView actionHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading2 == null) {
        break missingId;
      }

      id = R.id.actionInsertBullets;
      ImageView actionInsertBullets = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertBullets == null) {
        break missingId;
      }

      id = R.id.action_insert_link;
      ImageView actionInsertLink = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertLink == null) {
        break missingId;
      }

      id = R.id.actionInsertNumbers;
      ImageView actionInsertNumbers = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertNumbers == null) {
        break missingId;
      }

      id = R.id.actionItalic;
      ImageView actionItalic = ViewBindings.findChildViewById(rootView, id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.actionRedo;
      ImageView actionRedo = ViewBindings.findChildViewById(rootView, id);
      if (actionRedo == null) {
        break missingId;
      }

      id = R.id.actionStrikethrough;
      ImageView actionStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (actionStrikethrough == null) {
        break missingId;
      }

      id = R.id.actionUnderline;
      ImageView actionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (actionUnderline == null) {
        break missingId;
      }

      id = R.id.actionUndo;
      ImageView actionUndo = ViewBindings.findChildViewById(rootView, id);
      if (actionUndo == null) {
        break missingId;
      }

      id = R.id.include2;
      ConstraintLayout include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }

      id = R.id.new_answer_view;
      RichEditor newAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (newAnswerView == null) {
        break missingId;
      }

      id = R.id.newBlogAddImageView;
      // The ID must name a RoundedImageView or a subclass of it, or the assignment fails with
      // ClassCastException.
      RoundedImageView newBlogAddImageView = ViewBindings.findChildViewById(rootView, id);
      if (newBlogAddImageView == null) {
        break missingId;
      }

      id = R.id.newBlogEditText;
      ScrollView newBlogEditText = ViewBindings.findChildViewById(rootView, id);
      if (newBlogEditText == null) {
        break missingId;
      }

      id = R.id.newBlogTagView;
      TextInputLayout newBlogTagView = ViewBindings.findChildViewById(rootView, id);
      if (newBlogTagView == null) {
        break missingId;
      }

      id = R.id.newBlogTitleView;
      EditText newBlogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (newBlogTitleView == null) {
        break missingId;
      }

      id = R.id.newPostAddImageBtn;
      TextView newPostAddImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (newPostAddImageBtn == null) {
        break missingId;
      }

      id = R.id.newPostDraftTitleView;
      TextView newPostDraftTitleView = ViewBindings.findChildViewById(rootView, id);
      if (newPostDraftTitleView == null) {
        break missingId;
      }

      id = R.id.newPostDraftViewAllBtn;
      TextView newPostDraftViewAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (newPostDraftViewAllBtn == null) {
        break missingId;
      }

      id = R.id.newPostPublishBtn;
      TextView newPostPublishBtn = ViewBindings.findChildViewById(rootView, id);
      if (newPostPublishBtn == null) {
        break missingId;
      }

      id = R.id.newPostSaveBtn;
      TextView newPostSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (newPostSaveBtn == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.topBarBackView;
      ImageView topBarBackView = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackView == null) {
        break missingId;
      }

      id = R.id.topBarTitleTextView;
      TextView topBarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitleTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the cast to ConstraintLayout comes
      // last, so a root of another type fails only after every child was found.
      return new ActivityNewBlogBinding((ConstraintLayout) rootView, actionAddGif, actionAddImage,
          actionBlockquote, actionBold, actionHeading1, actionHeading2, actionInsertBullets,
          actionInsertLink, actionInsertNumbers, actionItalic, actionRedo, actionStrikethrough,
          actionUnderline, actionUndo, include2, newAnswerView, newBlogAddImageView, newBlogEditText,
          newBlogTagView, newBlogTitleView, newPostAddImageBtn, newPostDraftTitleView,
          newPostDraftViewAllBtn, newPostPublishBtn, newPostSaveBtn, relativeLayout,
          topBarBackView, topBarTitleTextView);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // such as ...:id/action_addGif, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it signals that the inflated layout
    // lacks a view these fields require.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
