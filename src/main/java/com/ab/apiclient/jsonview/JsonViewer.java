package com.ab.apiclient.jsonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Shows a JSON object or array as a tree. Each plain value is a TextView row "key : value"
 * (strings in quotes); each nested object or array is a node: a header row "key : {n}" or
 * "key : [n]" that opens and closes the node's body, one level at a time.
 */
public class JsonViewer extends LinearLayout {

    /**
     * The rows of a node; null for the viewer that holds a whole document.
     */
    public JsonViewer body;

    public JsonViewer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public JsonViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setJson(JSONObject jsonObject) {
        removeAllViews();
        addRows(jsonObject);
    }

    public void setJson(JSONArray jsonArray) {
        removeAllViews();
        addRows(jsonArray);
    }

    /**
     * Sets the visibility of every node body inside viewer, at all depths; GONE closes the tree
     * down to the top-level rows.
     */
    public void setChildrenVisibility(JsonViewer viewer, int visibility) {
        for (int i = 0; i < viewer.getChildCount(); i++) {
            View child = viewer.getChildAt(i);
            if (child instanceof JsonViewer) {
                JsonViewer node = (JsonViewer) child;
                node.body.setVisibility(visibility);
                setChildrenVisibility(node.body, visibility);
            }
        }
    }

    private void addRows(Object json) {
        if (json instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) json;
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                addRow(key, jsonObject.opt(key));
            }
        } else {
            JSONArray jsonArray = (JSONArray) json;
            for (int i = 0; i < jsonArray.length(); i++) {
                addRow(String.valueOf(i), jsonArray.opt(i));
            }
        }
    }

    private void addRow(String key, Object value) {
        if (value instanceof JSONObject || value instanceof JSONArray) {
            JsonViewer node = new JsonViewer(getContext());
            TextView header = newRow(value instanceof JSONObject
                    ? key + " : {" + ((JSONObject) value).length() + "}"
                    : key + " : [" + ((JSONArray) value).length() + "]");
            node.addView(header);
            node.body = new JsonViewer(getContext());
            int indent = (int) (16 * getResources().getDisplayMetrics().density);
            node.body.setPadding(indent, 0, 0, 0);
            node.body.addRows(value);
            node.addView(node.body);
            header.setOnClickListener(v -> node.body.setVisibility(
                    node.body.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
            addView(node);
        } else {
            addView(newRow(key + " : " + (value instanceof String ? "\"" + value + "\"" : String.valueOf(value))));
        }
    }

    private TextView newRow(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        return row;
    }
}
