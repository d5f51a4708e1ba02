/*
 * Binds the feedback form layout, whose ScrollView root holds a submit text view and two edit
 * texts for a message and a phone model. inflate builds the tree and passes it to bind. bind
 * checks b_submit, et_msg and et_phone_model in that order and throws a NullPointerException
 * naming the first absent one.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bSubmit;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final EditText etPhoneModel;

  private FragmentFeedbackBinding(@NonNull ScrollView rootView, @NonNull TextView bSubmit,
      @NonNull EditText etMsg, @NonNull EditText etPhoneModel) {
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.etMsg = etMsg;
    this.etPhoneModel = etPhoneModel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // without attaching it. The addView below attaches the root only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b_submit;
      TextView bSubmit = rootView.findViewById(id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.et_phone_model;
      EditText etPhoneModel = rootView.findViewById(id);
      if (etPhoneModel == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException here, after
      // all three lookups succeed.
      return new FragmentFeedbackBinding((ScrollView) rootView, bSubmit, etMsg, etPhoneModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
