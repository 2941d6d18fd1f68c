/*
 * Shows an editable list of CustomMessage rows, drawn from the list given to the constructor, with
 * a character counter on each row. Each row's end-of-edit triggers all converge on
 * EditMsgVh.finishEditing or a focus-loss callback, which report to
 * MessageActionListener.onMessageEditCompleted with the row's position, its EditText and its
 * message. These triggers are the IME Done action, the Enter key, the keyboard back key, a newline
 * submit and loss of focus. One SparseBooleanArray, keyed by adapter position, is shared by the
 * adapter and every holder. Holders write focus changes into it, and setKeyboardVisible(false)
 * reads it to find the row to close. The RecyclerView reference is only available after
 * onAttachedToRecyclerView.
 */
package com.zebra.profile.custom_msg;

import android.text.Editable;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.richtext.SubmitOnNewlineWatcher;
import app.util.CommonUtils;

import com.ixdeza.widget.IMEEditTextView;
import com.zebra.common.model.CustomMessage;
import com.zebra.profile.ProfileResources;
import com.zebra.profile.databinding.ItemCustomMessageEtBinding;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Custom message editor adapter.
 */
public class CustomMsgAdapter extends RecyclerView.Adapter<CustomMsgAdapter.EditMsgVh> {

    /**
     * The adapter keeps the caller's list itself, not a copy, so any change the caller makes must
     * be followed by a matching notify call before the next layout.
     */
    public final List<CustomMessage> messages;
    /**
     * Handed to each holder when it is created, and holders keep their own final reference, so the
     * listener must be set before the first row is inflated.
     */
    public MessageActionListener listener;

    // Focus state per adapter position
    public final SparseBooleanArray focusStates;
    /**
     * Created from the first parent's context and reused for every later row.
     */
    public LayoutInflater inflater;

    public CustomMsgAdapter(List<CustomMessage> messages) {
        this.messages = messages;
        focusStates = new SparseBooleanArray();
    }

    /**
     * Entries set to false stay in the array but do not count; only a true value anywhere makes
     * this return true.
     */
    public boolean hasFocusedItem() {
        return focusStates.indexOfValue(true) != -1;
    }

    /**
     * Assigned in onAttachedToRecyclerView; while it is null, setKeyboardVisible returns without
     * doing anything.
     */
    public RecyclerView recyclerView;

    /**
     * Finishes editing of the focused item when the soft keyboard is hidden.
     */
    public void setKeyboardVisible(boolean visible) {
        if (null == recyclerView) {
            return;
        }

        // Only hiding the keyboard acts; a visible keyboard leaves rows and focus state untouched.
        if (!visible) {
            int index = focusStates.indexOfValue(true);
            if (index == -1) {
                return;
            }

            // The focused adapter position is the key stored at the found index. If that row is
            // scrolled off screen, no holder is found, and only the map is cleared without
            // finishing the edit.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(focusStates.keyAt(index));
            if (holder instanceof EditMsgVh) {
                ((EditMsgVh) holder).dismissEditor();
            }
            // Clearing every entry afterwards keeps hasFocusedItem false until some row gains
            // focus again.
            focusStates.clear();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull EditMsgVh vh, int position) {
        CustomMessage message = messages.get(position);
        // The position is passed on so the holder can print a 1-based row label.
        vh.bind(message, position);
    }

    @Override
    /**
     * Inflates the item layout.
     */
    public @NonNull EditMsgVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemCustomMessageEtBinding binding = ItemCustomMessageEtBinding.inflate(
                inflater, parent, false);
        // Every holder receives the same focusStates instance, which is how the adapter learns
        // which row is being edited.
        return new EditMsgVh(binding, listener, focusStates);
    }

    /**
     * Sets the listener used for edit and delete events.
     */
    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    @Override
    /**
     * Returns the item count represented by the adapter.
     */
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public interface MessageActionListener {
        /**
         * Invoked when editing of a message finishes.
         */
        void onMessageEditCompleted(int position, EditText editText, CustomMessage message);

        void onMessageDelete(int position, CustomMessage message);
    }

    public static class EditMsgVh extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final IMEEditTextView editText;
        public final ImageView deleteButton;
        public final MessageActionListener listener;

        public final TextView countText;
        public final int overLimitColor;
        public final int normalColor;
        public final SparseBooleanArray focusStates;
        /**
         * Set by finishEditing so that several end-of-edit triggers firing together report only
         * once. It is reset by bind and by a text insertion.
         */
        public boolean editFinished;
        public CustomMessage message;
        public ItemCustomMessageEtBinding binding;

        /**
         * Text may grow past this limit. The counter then turns overLimitColor, and
         * CustomMsgFragment refuses to save the text.
         */
        public static final int MAX_LENGTH = 50;

        /**
         * Constructs a view holder that renders a single custom message row.
         */
        public EditMsgVh(@NonNull ItemCustomMessageEtBinding binding, MessageActionListener listener, SparseBooleanArray focusStates) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
            this.focusStates = focusStates;
            this.listener = listener;

            // ARGB counter colours: the first is used when the length exceeds MAX_LENGTH, the
            // second otherwise.
            overLimitColor = 0xFFFF7272;
            normalColor = 0xFF666666;


            editText = binding.customMsgEt;
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Done finishes the edit and hides the keyboard; it returns true so the IME
                    // does not apply its own default action.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        EditMsgVh.this.finishEditing();
                        CommonUtils.hideSoftInputForEditText(EditMsgVh.this.editText);
                        return true;
                    }
                    return false;
                }
            });

            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // onKey runs for both the down and the up event of Enter. The editFinished
                    // guard makes the second call return early, and both events are consumed so no
                    // newline is typed.
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        EditMsgVh.this.finishEditing();
                        CommonUtils.hideSoftInputForEditText(EditMsgVh.this.editText);
                        return true;
                    }
                    return false;
                }
            });

            editText.setOnKeyboardBackListener(new IMEEditTextView.OnKeyboardBackListener() {
                @Override
                public void onKeyboardBack() {
                    // The keyboard back key only finishes the edit; it does not call the hide
                    // helper.
                    EditMsgVh.this.finishEditing();
                }
            });

            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // NO_POSITION occurs while the row is being removed or has not been laid out
                    // yet, so nothing is recorded in that case.
                    int position = EditMsgVh.this.getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // The map is keyed by position, and entries are never remapped when rows are
                    // inserted or removed.
                    focusStates.put(position, hasFocus);

                    EditMsgVh.this.editText.setCursorVisible(hasFocus);
                    deleteButton.setVisibility(hasFocus ? View.VISIBLE : View.GONE);

                    // When focus is lost, notify the listener with the latest draft.
                    if (!hasFocus && listener != null) {
                        // This report is not guarded by editFinished. It fires on every focus
                        // loss, including the one caused by the listener's own clearFocus, and the
                        // fragment stops that nested call with its own flag.
                        listener.onMessageEditCompleted(position, editText, message);
                    }
                }
            });

            editText.addTextChangedListener(new SubmitOnNewlineWatcher() {
                @Override
                public void onSubmit() {
                    super.onSubmit();
                    EditMsgVh.this.finishEditing();
                    CommonUtils.hideSoftInputForEditText(EditMsgVh.this.editText);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every change, including the setText in bind, so the counter
                    // follows typing as well as rebinding.
                    EditMsgVh.this.showCharCount(s.length());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // count is the number of characters about to be replaced, so 0 means a pure
                    // insertion. Typing reopens the edit so that a later trigger reports again,
                    // while a deletion-only change leaves the row marked finished.
                    if ((EditMsgVh.this.editFinished) && (0 == count)) {
                        EditMsgVh.this.editFinished = false;
                    }
                }
            });

            deleteButton = binding.customMsgDelete;
            deleteButton.setOnClickListener(this);
            binding.maxTextLen.setText(" / " + MAX_LENGTH);
            countText = binding.curTextCount;
        }

        public void bind(CustomMessage msg, int position) {
            if (binding == null) {
                return;
            }

            // Reset the edit state for the newly bound message
            editFinished = false;
            message = msg;
            // Calling setText triggers the watcher above. The explicit showCharCount below gives
            // the same length and also covers null content.
            editText.setText(msg.customMsgContent);

            // The label is 1-based, so position 0 is shown as row 1.
            binding.tvLabel.setText("第 " + (position + 1) + " 条");
            binding.tvProcess.setVisibility(msg.isApproved() ? View.GONE : View.VISIBLE);
            // Rows whose message is not approved are made non-focusable, so neither a touch nor
            // the row click can start editing them, and the in-progress marker is shown instead.
            editText.setFocusable(msg.isApproved());
            editText.setFocusableInTouchMode(msg.isApproved());

            int length = 0;
            if (msg.customMsgContent != null) {
                length = msg.customMsgContent.length();
            }
            showCharCount(length);
        }

        public void dismissEditor() {
            finishEditing();
        }

        /**
         * The flag is set before the position check. A holder without a position therefore stays
         * finished until it is rebound or text is inserted, and the focus state and delete button
         * are reset only after the listener has run.
         */
        public final void finishEditing() {
            if (editFinished) {
                return;
            }
            editFinished = true;
            int position = getBindingAdapterPosition();
            if ((position == RecyclerView.NO_POSITION)) {
                return;
            }

            // Notify the listener with the edited content
            if (listener != null) {
                listener.onMessageEditCompleted(position, editText, message);
            }

            focusStates.put(position, false);
            editText.setCursorVisible(false);
            deleteButton.setVisibility(View.GONE);
        }

        public final void showCharCount(int length) {
            // For example, a length of 50 keeps normalColor, and 51 switches to overLimitColor.
            if (length > MAX_LENGTH) {
                countText.setTextColor(overLimitColor);
            } else {
                countText.setTextColor(normalColor);
            }
            countText.setText(String.valueOf(length));
        }

        @Override
        /**
         * Handles delete and edit-row interactions.
         */
        public void onClick(View v) {
            // The same handler serves the delete icon and the whole row, so the two are told apart
            // by id and by identity.
            if (v.getId() == ProfileResources.IdResources.customMsgDelete) {
                if (listener != null) {
                    listener.onMessageDelete(getBindingAdapterPosition(), message);
                }
            } else if(v.equals(itemView)){
                // Focusing, showing the keyboard and then moving the selection to
                // editText.length() places the cursor after the last character.
                editText.requestFocus();
                CommonUtils.showSoftInputForEditText(editText);
                editText.setSelection(editText.length());
            }
        }
    }
}
