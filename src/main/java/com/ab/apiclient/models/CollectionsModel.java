package com.ab.apiclient.models;

import java.util.List;

/**
 * A collection in the Postman v2.1 shape {info, item[]}, so its Gson JSON is an exportable
 * collection file.
 */
public class CollectionsModel {
    public InfoCollection info;
    public List<ApiModel> item;

    public CollectionsModel() {
    }

    public static class InfoCollection {
        public String _postman_id;
        public String name;
        public String description;
        public String schema;
        // Row id of the stored collection (CollectionTab.id).
        public int id;

        public InfoCollection() {
        }
    }
}
