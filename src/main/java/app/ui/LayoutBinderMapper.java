/*
 * Turns a layout resource id into the generated ViewDataBinding for that layout's root view. A
 * static table maps each of 27 layout ids to an index from 1 to 27. The view overload of
 * getDataBinder looks up that index and checks that the view's tag is the expected
 * "layout/<name>_0" string. It then constructs the binding class for that index on the view.
 * collectDependencies supplies one more mapper. The array overload only validates the first view's
 * tag and never builds a binding.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.ab.apiclient.R;

import app.databinding.AboutBinding;
import app.databinding.AddRowFormBinding;
import app.databinding.ApiItemBindingImpl;
import app.databinding.CipherBindingImpl;
import app.databinding.CollectionItemBinding;
import app.databinding.CollectionListBinding;
import app.databinding.DrawerBindingImpl;
import app.databinding.EditCollectionDialogBinding;
import app.databinding.EditLinkDialogBindingImpl;
import app.databinding.EditLinkPanelBindingImpl;
import app.databinding.GlobalVariableListBindingImpl;
import app.databinding.HeaderDialogBindingImpl;
import app.databinding.HistoryBindingImpl;
import app.databinding.HistoryItemBindingImpl;
import app.databinding.JsonViewBindingImpl;
import app.databinding.KeyValueRowBinding;
import app.databinding.KeyValueRowWithIconBinding;
import app.databinding.LinkDialogBindingImpl;
import app.databinding.LinkPanelBindingImpl;
import app.databinding.NotificationSendBindingImpl;
import app.databinding.RequestDialogBindingImpl;
import app.databinding.RequestFragmentBindingImpl;
import app.databinding.ResponseFragmentBindingImpl;
import app.databinding.SaveLinkDialogBinding;
import app.databinding.SettingsFragmentBindingImpl;
import app.databinding.VariableRowBinding;
import app.databinding.WebViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * The initial capacity of 27 equals the number of entries put below. SparseIntArray.get returns
   * 0 for a key that was never put, so index 0 is never assigned and means "not handled here".
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(27);

  static {
    // Indexes run from 1 to 27 and must match the case labels in getDataBinder. Renumbering an
    // entry without its case would construct another layout's binding or throw on a tag mismatch.
    // A new layout needs both a put here and a case there; the array grows past 27 on its own.
    layoutIdMap.put(R.layout.activity_global_variable, 1);
    layoutIdMap.put(R.layout.activity_json_view, 2);
    layoutIdMap.put(R.layout.activity_main, 3);
    layoutIdMap.put(R.layout.activity_web_view, 4);
    layoutIdMap.put(R.layout.dialog_add_glob_variable, 5);
    layoutIdMap.put(R.layout.dialog_fcm_info, 6);
    layoutIdMap.put(R.layout.dialog_gloabal_variable_info, 7);
    layoutIdMap.put(R.layout.dialog_import_link, 8);
    layoutIdMap.put(R.layout.dialog_import_link_json, 9);
    layoutIdMap.put(R.layout.dialog_rename_collection, 10);
    layoutIdMap.put(R.layout.dialog_save_as_confirm, 11);
    layoutIdMap.put(R.layout.fragment_about, 12);
    layoutIdMap.put(R.layout.fragment_collection, 13);
    layoutIdMap.put(R.layout.fragment_dialog_save_request, 14);
    layoutIdMap.put(R.layout.fragment_encypt_decrypt, 15);
    layoutIdMap.put(R.layout.fragment_fcm, 16);
    layoutIdMap.put(R.layout.fragment_history, 17);
    layoutIdMap.put(R.layout.fragment_main, 18);
    layoutIdMap.put(R.layout.fragment_response, 19);
    layoutIdMap.put(R.layout.fragment_settings, 20);
    layoutIdMap.put(R.layout.item_api, 21);
    layoutIdMap.put(R.layout.item_collection, 22);
    layoutIdMap.put(R.layout.item_fcm_data, 23);
    layoutIdMap.put(R.layout.item_formdata, 24);
    layoutIdMap.put(R.layout.item_global_varible, 25);
    layoutIdMap.put(R.layout.item_header, 26);
    layoutIdMap.put(R.layout.item_history, 27);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns one further mapper, DataBinderMapperImpl, created fresh on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: layoutId R.layout.fragment_history looks up index 17. The view's tag must then equal
   * "layout/fragment_history_0", and the result is a new HistoryBindingImpl on that view. An
   * unregistered layoutId gives index 0, skips the switch and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The null-tag check comes before the switch, so any registered layout whose view has no tag
      // fails with RuntimeException before its per-layout check runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the string literal, so a tag of another type, such as an Integer,
          // never matches and reaches the IllegalArgumentException that names the layout.
          if ("layout/activity_global_variable_0".equals(tag)) {
            return new GlobalVariableListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_global_variable is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_json_view_0".equals(tag)) {
            return new JsonViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_json_view is invalid. Received: " + tag);
        }
        // The binding class is chosen by index, not by a name derived from the layout. Here
        // activity_main builds DrawerBindingImpl.
        case  3: {
          if ("layout/activity_main_0".equals(tag)) {
            return new DrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // Indexes 5 to 9 pair dialog layouts with bindings whose names differ from the layouts,
        // for example dialog_add_glob_variable with HeaderDialogBindingImpl. Changing which
        // binding a layout gets means editing the constructor call in its case.
        case  5: {
          if ("layout/dialog_add_glob_variable_0".equals(tag)) {
            return new HeaderDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_glob_variable is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_fcm_info_0".equals(tag)) {
            return new LinkDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fcm_info is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_gloabal_variable_info_0".equals(tag)) {
            return new LinkPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gloabal_variable_info is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_import_link_0".equals(tag)) {
            return new EditLinkDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_import_link is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_import_link_json_0".equals(tag)) {
            return new EditLinkPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_import_link_json is invalid. Received: " + tag);
        }
        // Constructors are called with the same (component, view) arguments whether or not the
        // class name ends in Impl.
        case  10: {
          if ("layout/dialog_rename_collection_0".equals(tag)) {
            return new EditCollectionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename_collection is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_save_as_confirm_0".equals(tag)) {
            return new SaveLinkDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_as_confirm is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_collection_0".equals(tag)) {
            return new CollectionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_dialog_save_request_0".equals(tag)) {
            return new RequestDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_save_request is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_encypt_decrypt_0".equals(tag)) {
            return new CipherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_encypt_decrypt is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_fcm_0".equals(tag)) {
            return new NotificationSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fcm is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new HistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new RequestFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_response_0".equals(tag)) {
            return new ResponseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_response is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_api_0".equals(tag)) {
            return new ApiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_api is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_collection_0".equals(tag)) {
            return new CollectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_fcm_data_0".equals(tag)) {
            return new KeyValueRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fcm_data is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_formdata_0".equals(tag)) {
            return new AddRowFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_formdata is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_global_varible_0".equals(tag)) {
            return new VariableRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_global_varible is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_header_0".equals(tag)) {
            return new KeyValueRowWithIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        // Index 27 is the last case. Each case from 1 to 27 either returns a binding or throws, so
        // no registered index falls out of the switch.
        case  27: {
          if ("layout/item_history_0".equals(tag)) {
            return new HistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from the table, where the lookup returned 0.
    return null;
  }

  /**
   * Returns null for a null or empty array. For a registered layout it throws if the first view
   * has no tag, and otherwise also returns null. An unregistered layout returns null without
   * reading any tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
      // Only views[0] is inspected; the tags of the other roots are never read.
      int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
