/*
 * Loads the DocObject passed as a navigation argument into the rich editor, wires the alignment
 * and insert-image buttons, and handles the menu actions. Picking an image goes through
 * SImagePicker and comes back through onActivityResult with REQUEST_CODE_IMAGE, where the first
 * selected path is inserted into the editor. Both ways out of the screen, the template menu items
 * and done, first write the editor's contents back into the same DocObject and then navigate with
 * it. That way the next screen receives the edits.
 */
package com.tortavel.cheersharesign.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentDocTextEditorBinding;
import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.fragment.TextTemplateFragment.TemplateType;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.imnjh.imagepicker.SImagePicker;

import java.util.ArrayList;

/**
 * Edits the DocObject's edit contents (text paragraphs and images) in the Editor. The menu opens
 * the system, own or cloud templates, or returns the DocObject to the main editor.
 */
public class DocTextEditorFragment extends Fragment {
    /**
     * Ties the picker's result to onActivityResult, which ignores any other request code.
     */
    public static final int REQUEST_CODE_IMAGE = 102;

    FragmentDocTextEditorBinding binding;
    private DocObject mDocObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDocTextEditorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the doc_text_editor menu never
        // appears.
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first leaves only the doc_text_editor items, not items left by the activity or
        // other fragments.
        menu.clear();
        inflater.inflate(R.menu.doc_text_editor, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // Each of the four handled ids returns true to consume the click, and any other id is left
        // to the base class.
        if (itemId == R.id.m_text_edit_done) {
            onDoneBtnClick();
        } else if (itemId == R.id.m_template_system) {
            // All three template items open the same template screen and differ only in the
            // template_type they pass.
            onTemplateBtnClick(TemplateType.System);
        } else if (itemId == R.id.m_template_mine) {
            onTemplateBtnClick(TemplateType.User);
        } else if (itemId == R.id.m_template_cloud) {
            onTemplateBtnClick(TemplateType.CloudStorage);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_doc_text_editor_title));
        // fromBundle throws IllegalArgumentException when doc_object is absent or null, so
        // mDocObject is set from here on.
        mDocObject = DocTextEditorFragmentArgs.fromBundle(getArguments()).getDocObject();

        // The editor starts from the contents stored in the DocObject, so edits saved into it
        // earlier reappear.
        binding.editor.setContents(mDocObject.getEditContents());

        // alignment: 0 = left, 1 = center, 2 = right
        binding.ibActionAlignLeft.setOnClickListener(v -> binding.editor.setAlign(0));
        binding.ibActionAlignCenter.setOnClickListener(v -> binding.editor.setAlign(1));
        binding.ibActionAlignRight.setOnClickListener(v -> binding.editor.setAlign(2));
        binding.ibActionInsertImage.setOnClickListener(v -> onInsertImageBtnClick());
    }

    void onInsertImageBtnClick() {
        // Allows one image (maxCount 1), shows three thumbnails per row and offers a camera tile,
        // and the result arrives with REQUEST_CODE_IMAGE.
        SImagePicker
                .from(this)
                .maxCount(1)
                .rowCount(3)
                .showCamera(true)
                .pickMode(1)
                .pickText(R.string.confirm_btn)
                .forResult(REQUEST_CODE_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_IMAGE) {
            // The picker returns paths as a string list under EXTRA_RESULT_SELECTION. Only the
            // first path is used, which matches maxCount(1), and an empty list inserts nothing.
            ArrayList<String> selectedImages = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
            if (selectedImages.size() > 0) {
                binding.editor.insertImage(selectedImages.get(0));
            }
        }
    }

    /**
     * The editor's contents are stored in the DocObject first, so the template screen and the
     * way back keep them.
     */
    void onTemplateBtnClick(TemplateType templateType) {
        mDocObject.setEditContents(binding.editor.getContents());
        NavHostFragment.findNavController(this).navigate(
                DocTextEditorFragmentDirections.actionFDocTextEditorToFTextTemplate(mDocObject).setTemplateType(templateType));
    }

    void onDoneBtnClick() {
        // Saving must come before the action is built, because the main editor receives its
        // contents only through this DocObject.
        mDocObject.setEditContents(binding.editor.getContents());
        // The file path is passed as null; the editor gets the document through doc_object.
        DocTextEditorFragmentDirections.ActionFDocTextEditorToFDocMainEditor action = DocTextEditorFragmentDirections.actionFDocTextEditorToFDocMainEditor(null);
        action.setDocObject(mDocObject);
        NavHostFragment.findNavController(this).navigate(action);
    }
}
