/*
 * Builds and shows the app's modal dialogs from data-binding layouts: confirm, select-from-list,
 * message, loading and text input. Each Show method inflates its binding, fills the texts, wraps
 * the root view in a non-cancelable AlertDialog, wires the button clicks and shows the dialog.
 * Where the method does not close the dialog itself, the listener receives that AlertDialog and
 * must dismiss it. Overloads fill default titles and messages from string resources and delegate
 * to the fullest form. The sign-count confirmation chains three steps: a loading dialog, an
 * asynchronous count lookup, and then either an error message or a confirm dialog that shows the
 * count.
 */
package com.tortavel.cheersharesign.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;

import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.DialogActionConfirmBinding;
import com.tortavel.cheersharesign.databinding.DialogInputBinding;
import com.tortavel.cheersharesign.databinding.DialogLoadingBinding;
import com.tortavel.cheersharesign.databinding.DialogMessageBinding;
import com.tortavel.cheersharesign.databinding.DialogSelectActionBinding;

public class Dialog {
    /**
     * Neither button dismisses the dialog by itself; both only pass the wrapper to the listener,
     * which must call dismiss. With a null listener, no click handlers are attached.
     */
    public static void ShowActionConfirmDialog(Context context,
                                               LayoutInflater layoutInflater,
                                               String title,
                                               String message,
                                               ActionConfirmDialogListener listener) {
        DialogActionConfirmBinding binding = DialogActionConfirmBinding.inflate(layoutInflater);
        // setCancelable(false) keeps the back key and outside taps from closing it, so the buttons
        // are the only way out. The wrapper is created before the handlers because each handler
        // captures it.
        AlertDialog wrapper = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();

        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);

        if (listener != null)
            binding.bConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onConfirmBtnClick(wrapper);
                }
            });

        if (listener != null)
            binding.bCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCancelBtnClick(wrapper);
                }
            });

        wrapper.show();
    }

    /**
     * Confirm dismisses the dialog before finishing the Activity, so the dialog's window is closed
     * before the screen that owns it; cancel only dismisses.
     */
    public static void ShowExitAppConfirmDialog(Activity activity, LayoutInflater layoutInflater) {
        ShowActionConfirmDialog(activity,
                layoutInflater,
                StringUtils.GetString(R.string.action_confirmation_dialog_title),
                StringUtils.GetString(R.string.exit_app_confirmation_msg),
                new ActionConfirmDialogListener() {
                    @Override
                    public void onConfirmBtnClick(AlertDialog wrapper) {
                        wrapper.dismiss();
                        activity.finish();
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog wrapper) {
                        wrapper.dismiss();
                    }
                });
    }

    /**
     * Confirm dismisses the dialog first and then navigates through the global action to the
     * sign-in destination; cancel only dismisses.
     */
    public static void ShowNeedSignInDialog(Context context,
                                            LayoutInflater layoutInflater,
                                            String title,
                                            String message,
                                            NavController navController) {
        ShowActionConfirmDialog(context,
                layoutInflater,
                title,
                message,
                new ActionConfirmDialogListener() {
                    @Override
                    public void onConfirmBtnClick(AlertDialog wrapper) {
                        wrapper.dismiss();
                        navController.navigate(R.id.action_global_fSignIn);
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog wrapper) {
                        wrapper.dismiss();
                    }
                });
    }

    /**
     * Delegates to the fuller overload with the title and message taken from the need-sign-in
     * string resources.
     */
    public static void ShowNeedSignInDialog(Context context,
                                            LayoutInflater layoutInflater,
                                            NavController navController) {
        ShowNeedSignInDialog(context,
                layoutInflater,
                StringUtils.GetString(R.string.need_sign_in_dialog_title),
                StringUtils.GetString(R.string.need_sign_in_dialog_msg),
                navController);
    }

    /**
     * Each row is inflated from item_action_list, with the action text placed in its tv_action
     * view, in array order.
     */
    public static void ShowSelectActionDialog(Context context,
                                              LayoutInflater layoutInflater,
                                              String title,
                                              final String[] actions,
                                              SelectActionDialogListener listener) {

        DialogSelectActionBinding binding = DialogSelectActionBinding.inflate(layoutInflater);
        ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.item_action_list, R.id.tv_action, actions);
        binding.tvTitle.setText(title);
        binding.lvActionList.setAdapter(adapter);

        AlertDialog wrapper = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setView(binding.getRoot())
                .create();

        binding.bCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrapper.dismiss();
            }
        });

        // Picking a row does not close the dialog. The listener receives the wrapper, the chosen
        // string and its index, and actions[position] matches the tapped row because the adapter
        // reads the same array. With a null listener the rows do nothing, while Cancel still
        // dismisses.
        binding.lvActionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (listener != null)
                    listener.onSelectAction(wrapper, actions[position], position);
            }
        });

        wrapper.show();
    }

    /**
     * Confirm always dismisses before calling onDone, so onDone runs with this dialog already
     * closed and may open another one; with a null listener the button just closes it.
     */
    public static void ShowMessageDialog(Context context,
                                         LayoutInflater layoutInflater,
                                         String title,
                                         String message,
                                         MessageDialogListener listener) {
        DialogMessageBinding binding = DialogMessageBinding.inflate(layoutInflater);
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        AlertDialog wrapper = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();

        binding.bConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrapper.dismiss();
                if (listener != null) listener.onDone();
            }
        });

        wrapper.show();
    }

    /**
     * This overload and the three-argument one use the message_dialog_title resource as the title,
     * and the title-and-message form passes a null listener.
     */
    public static void ShowMessageDialog(Context context,
                                         LayoutInflater layoutInflater,
                                         String message,
                                         MessageDialogListener listener) {
        ShowMessageDialog(context,
                layoutInflater,
                StringUtils.GetString(R.string.message_dialog_title),
                message,
                listener);
    }

    public static void ShowMessageDialog(Context context,
                                         LayoutInflater layoutInflater,
                                         String title,
                                         String message) {
        ShowMessageDialog(context, layoutInflater, title, message, null);
    }
    public static void ShowMessageDialog(Context context,
                                         LayoutInflater layoutInflater,
                                         String message) {
        ShowMessageDialog(context,
                layoutInflater,
                StringUtils.GetString(R.string.message_dialog_title),
                message
        );
    }

    /**
     * The dialog has no buttons and cannot be cancelled, so the returned AlertDialog is the
     * caller's only handle for closing it; the caller must keep it and call dismiss when the work
     * ends.
     */
    public static AlertDialog ShowLoadingDialog(Context context,
                                                LayoutInflater layoutInflater,
                                                String title,
                                                String message) {
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(layoutInflater);
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        AlertDialog wrapper = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();
        wrapper.show();
        return wrapper;
    }

    /**
     * Defaults the title and message to the loading_dialog resources.
     */
    public static AlertDialog ShowLoadingDialog(Context context,
                                                LayoutInflater layoutInflater) {

        return ShowLoadingDialog(context,
                layoutInflater,
                StringUtils.GetString(R.string.loading_dialog_title),
                StringUtils.GetString(R.string.loading_dialog_message));
    }

    public static void ShowInputDialog(Context context,
                                       LayoutInflater layoutInflater,
                                       String title,
                                       String text,
                                       InputDialogListener listener) {
        DialogInputBinding binding = DialogInputBinding.inflate(layoutInflater);
        AlertDialog wrapper = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();
        binding.tvTitle.setText(title);

        // With a null text the field keeps whatever the layout defines; otherwise it starts filled
        // with that text.
        if (text != null)
            binding.etInput.setText(text);

        // Confirm reads the field at click time and passes it as a plain String, which is "" if
        // the user cleared it. The dialog stays open, so the listener can check the input and
        // dismiss only when it accepts it.
        if (listener != null)
            binding.bConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onConfirmBtnClick(wrapper, binding.etInput.getText().toString());
                }
            });

        if (listener != null)
            binding.bCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCancelBtnClick(wrapper);
                }
            });

        wrapper.show();
    }

    /**
     * The callbacks cast context to Activity, so it must be an Activity. The listener must be
     * non-null, because the confirm dialog forwards both clicks to it without a check. The loading
     * dialog stays up until the count lookup answers.
     */
    public static void ShowConsumeSignCountConfirmDialog(Context context,
                                                         LayoutInflater layoutInflater,
                                                         ActionConsumeSignCountConfirmDialogListener listener) {

        AlertDialog loadingDialog = ShowLoadingDialog(context, layoutInflater);

        VirtualAssets.GetAvailableCount(new VirtualAssets.GetAvailableCount() {
            @Override
            public void onErr(String msg) {
                // The dismiss and the follow-up dialog are posted to the main thread, which owns
                // the loading dialog's views (a post to one of those views is lost when the answer
                // comes while the dialog is first attached).
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A screen destroyed meanwhile (the phone turned) took the loading
                        // dialog with its window, and can show no other.
                        if (((Activity) context).isDestroyed()) return;
                        loadingDialog.dismiss();
                        // The lookup's error text becomes the message under the error_dialog_title
                        // resource; no listener is passed, so the chain ends here.
                        Dialog.ShowMessageDialog(context, layoutInflater, StringUtils.GetString(R.string.error_dialog_title), msg);
                    }
                });
            }

            @Override
            public void onSuccess(int availableCount) {
                // Follows the same steps as the error path: post to the main thread, stop if the
                // Activity is gone, then replace the loading dialog with the next one.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (((Activity) context).isDestroyed()) return;
                        loadingDialog.dismiss();
                        // Every occurrence of the STRING_FORMAT_TOTAL_SIGN_COUNT placeholder in
                        // the message resource is replaced by the count, so an availableCount of 3
                        // puts "3" where the placeholder stood.
                        ShowActionConfirmDialog(context,
                                layoutInflater,
                                StringUtils.GetString(R.string.action_confirmation_dialog_title),
                                StringUtils.GetString(R.string.consume_sign_count_confirmation_msg)
                                        .replace(StringUtils.STRING_FORMAT_TOTAL_SIGN_COUNT, String.valueOf(availableCount)),
                                new ActionConfirmDialogListener() {
                                    // Both handlers only forward the wrapper, so dismissing the
                                    // confirm dialog is again left to the caller's listener.
                                    @Override
                                    public void onConfirmBtnClick(AlertDialog wrapper) {
                                        listener.onConfirmBtnClick(wrapper);
                                    }

                                    @Override
                                    public void onCancelBtnClick(AlertDialog wrapper) {
                                        listener.onCancelBtnClick(wrapper);
                                    }
                                });
                    }
                });
            }
        });
    }

    /**
     * The wrapper passed to these callbacks is the confirm dialog, because the loading dialog has
     * already been dismissed by then.
     */
    public interface ActionConsumeSignCountConfirmDialogListener {
        void onConfirmBtnClick(AlertDialog wrapper);

        void onCancelBtnClick(AlertDialog wrapper);
    }

    public interface ActionConfirmDialogListener {
        void onConfirmBtnClick(AlertDialog wrapper);

        void onCancelBtnClick(AlertDialog wrapper);
    }

    /**
     * position is the zero-based index of the chosen row in the actions array.
     */
    public interface SelectActionDialogListener {
        void onSelectAction(AlertDialog wrapper, String action, int position);
    }

    /**
     * Called only after the message dialog has been dismissed.
     */
    public interface MessageDialogListener {
        void onDone();
    }

    /**
     * inputText is the field's content at the moment Confirm is pressed.
     */
    public interface InputDialogListener {
        void onConfirmBtnClick(AlertDialog wrapper, String inputText);

        void onCancelBtnClick(AlertDialog wrapper);
    }

}
