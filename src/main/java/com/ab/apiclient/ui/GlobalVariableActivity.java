/*
 * Shows global key/value variables loaded from preferences in a RecyclerView. The user can add a
 * variable from the menu or fill in an existing one through the same dialog. The whole list is
 * written back as JSON whenever the activity stops. The adapter's items list is the only working
 * copy: dialogs change it in place and onStop serializes it, so edits made in between exist only
 * in memory. The empty-text view is recomputed after loading and after each confirmed dialog.
 */
package com.ab.apiclient.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.ab.apiclient.R;
import com.google.gson.Gson;

import app.ui.ToolbarActivity;
import app.databinding.GlobalVariableListBinding;
import app.prefs.PrefsManager;
import app.api.response.GlobalVariable;
import app.api.response.GlobalVariablesAdapter;

import java.util.ArrayList;

public class GlobalVariableActivity extends ToolbarActivity implements GlobalVariablesAdapter.GlobalVariablesListener {

	public GlobalVariableListBinding binding;
	/**
	 * Holds the working list. It is created in onCreate, so the other methods assume onCreate has
	 * already run.
	 */
	public GlobalVariablesAdapter adapter;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_global_variable);
		setupToolbar();
		setBackButtonVisible(true);
		setToolbarTitle(getResources().getString(R.string.strGlobalVariable));
		adapter = new GlobalVariablesAdapter();
		adapter.listener = this;
		// A null result from getGlobalVariables leaves the list empty instead of failing.
		ArrayList<GlobalVariable> globalVariableArrayList = prefs.getGlobalVariables();
		if (globalVariableArrayList != null) {
			adapter.items.addAll(globalVariableArrayList);
		}
		// Called even for an empty list so that the view and updateEmptyView see a consistent
		// count.
		adapter.notifyDataSetChanged();
		binding.recyclerView.setAdapter(adapter);
		updateEmptyView();
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_global_variable, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.menu_add) {
			// Passing null makes the dialog create a new entry rather than edit an existing one.
			showVariableDialog(null);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A null variable adds a new entry. A non-null one is edited in place, and it is the same
	 * object held in adapter.items.
	 */
	public final void showVariableDialog(GlobalVariable globalVariable) {
		final Dialog dialog = new Dialog(this, R.style.AppDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_add_glob_variable);
		final EditText keyEdit = (EditText) dialog.findViewById(R.id.etKey);
		final EditText valueEdit = (EditText) dialog.findViewById(R.id.etValue);
		if (globalVariable != null) {
			keyEdit.setText(globalVariable.key);
			valueEdit.setText(globalVariable.value);
		}
		dialog.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Key and value are checked after trimming, so whitespace-only input is rejected.
				// The untrimmed text is what gets stored, so entering " id " saves the key with
				// both spaces.
				if (TextUtils.isEmpty(keyEdit.getText().toString().trim())) {
					showToast(GlobalVariableActivity.this, getResources().getString(R.string.hint_variable_value));
					return;
				}

				if (TextUtils.isEmpty(valueEdit.getText().toString().trim())) {
					showToast(GlobalVariableActivity.this, getResources().getString(R.string.hint_variable_value));
					return;
				}

				if (globalVariable != null) {
					// Changing the shared object updates the list entry directly. Nothing is
					// persisted until onStop.
					globalVariable.key = keyEdit.getText().toString();
					globalVariable.value = valueEdit.getText().toString();
					adapter.notifyDataSetChanged();
				} else {
					// No duplicate check is made, so adding a key that already exists leaves two
					// entries with that key.
					GlobalVariable variable = new GlobalVariable();
					variable.key = keyEdit.getText().toString();
					variable.value = valueEdit.getText().toString();
					GlobalVariablesAdapter variablesAdapter = adapter;
					variablesAdapter.items.add(variable);
					variablesAdapter.notifyDataSetChanged();
				}
				dialog.dismiss();
				// Runs after either branch, so adding the first entry hides the empty text.
				refreshEmptyView(GlobalVariableActivity.this);
			}
		});
		dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Static helper that lets the anonymous click listener reach updateEmptyView through the
	 * activity passed in.
	 */
	public static void refreshEmptyView(GlobalVariableActivity adapter) {
		adapter.updateEmptyView();
	}

	/**
	 * Depends on the adapter's count, so it must run after the items change.
	 */
	public final void updateEmptyView() {
		if (adapter.getItemCount() > 0) {
			binding.emptyText.setVisibility(View.GONE);
		} else {
			binding.emptyText.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void onStop() {
		super.onStop();
		ArrayList<GlobalVariable> dataList = adapter.items;
		if (dataList != null) {
			// Stores the full list under "GLOBAL_VARIABLE_DATA", replacing the previous value.
			// commit writes synchronously, so the data is saved before onStop returns.
			PrefsManager.editor.putString("GLOBAL_VARIABLE_DATA", new Gson().toJson(dataList)).commit();
		}
	}
}
