package com.ab.apiclient.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ab.apiclient.MyApp;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

import d.z.Utils;

/**
 * One saved request. The field names are the keys of a Postman v2.1 collection item, so a whole
 * collection round-trips through Gson. It travels between screens as its Gson JSON, and toString()
 * is that JSON too (history and collection rows store it).
 */
public class ApiModel implements Parcelable {

    // Row id of the stored request (ApiRequestTab.id); 0 until it is saved.
    public int id;
    public String name;
    // Name of the collection folder the request was imported from, if any.
    public String folder;
    public ApiRequest request;

    public ApiModel() {
    }

    public static final Creator<ApiModel> CREATOR = new Creator<ApiModel>() {
        @Override
        public ApiModel createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ApiModel.class);
        }

        @Override
        public ApiModel[] newArray(int size) {
            return new ApiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toString());
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class ApiRequest {
        // "GET", "POST", "PUT", "DELETE", "PATCH", "OPTIONS" or "HEAD".
        public String method;
        public URLModel url;
        public List<HeaderData> header;
        // A Postman item without "body" keeps this empty body, so the mode can always be read.
        public BodyModel body = new BodyModel();
        public String description;
        public AuthModel auth;

        public ApiRequest() {
        }

        /**
         * The header rows with a key, in order, plus "Authorization: Basic ..." built from the
         * "username" and "password" rows of a basic auth. A later row with the same key wins.
         */
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new LinkedHashMap<>();
            if (header != null) {
                for (HeaderData data : header) {
                    if (!TextUtils.isEmpty(data.key)) {
                        headers.put(data.key, data.value != null ? data.value : "");
                    }
                }
            }
            if (auth != null && "basic".equals(auth.type) && auth.basic != null) {
                String username = "";
                String password = "";
                for (HeaderData data : auth.basic) {
                    if ("username".equals(data.key)) {
                        username = data.value;
                    } else if ("password".equals(data.key)) {
                        password = data.value;
                    }
                }
                headers.put("Authorization", Credentials.basic(username, password));
            }
            return headers;
        }

        public static class HeaderData {
            public String key;
            public String value;
            // "string" for auth rows, "text" in Postman header rows.
            public String type;

            public HeaderData() {
            }
        }

        public static class URLModel {
            public String raw;
            // Host name (without port) split at its dots, as Postman keeps it; {{var}} placeholders
            // stay in place.
            public List<String> host = new ArrayList<>();

            public URLModel() {
            }

            public URLModel(String raw) {
                this.raw = raw;
                String rest = raw.contains("://") ? raw.substring(raw.indexOf("://") + 3) : raw;
                String hostName = rest.split("[:/?#]", 2)[0];
                if (!hostName.isEmpty()) {
                    host.addAll(Arrays.asList(hostName.split("\\.")));
                }
            }
        }

        public static class BodyModel {
            // "raw", "formdata" or "urlencoded".
            public String mode;
            @SerializedName("raw")
            public String rowData;
            public List<FormDataModel> formdata;
            public List<FormDataModel> urlencoded;
            public BodyOption options;

            public BodyModel() {
            }

            /**
             * The raw text, typed after options.raw.language (text/plain when none is set). Retrofit
             * lets a Content-Type header row override this type.
             */
            public RequestBody getRequestBody() {
                String language = options != null && options.raw != null ? options.raw.language : null;
                String type;
                if ("json".equals(language)) {
                    type = "application/json";
                } else if ("xml".equals(language)) {
                    type = "application/xml";
                } else if ("html".equals(language)) {
                    type = "text/html";
                } else if ("javascript".equals(language)) {
                    type = "application/javascript";
                } else {
                    type = "text/plain";
                }
                return RequestBody.create(MediaType.parse(type), rowData != null ? rowData : "");
            }

            /**
             * One part per formdata row, in order. A "file" row sends the content at src (a
             * content:// URI or a file path) under its display name; the content is read while the
             * request is written, so an unreadable file fails the call instead of this method.
             */
            public ArrayList<MultipartBody.Part> getFormMap() {
                ArrayList<MultipartBody.Part> parts = new ArrayList<>();
                if (formdata != null) {
                    for (FormDataModel data : formdata) {
                        if ("file".equals(data.type)) {
                            parts.add(MultipartBody.Part.createFormData(data.key, Utils.getFileName(data.src), fileBody(data.src)));
                        } else {
                            parts.add(MultipartBody.Part.createFormData(data.key, data.value));
                        }
                    }
                }
                return parts;
            }

            private static RequestBody fileBody(final String src) {
                final boolean isContentUri = src.startsWith("content://");
                String type = isContentUri
                        ? MyApp.instance.getContentResolver().getType(Uri.parse(src))
                        : URLConnection.guessContentTypeFromName(src);
                final MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                return new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return mediaType;
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        try (InputStream in = isContentUri
                                ? MyApp.instance.getContentResolver().openInputStream(Uri.parse(src))
                                : new FileInputStream(src)) {
                            sink.writeAll(Okio.source(in));
                        }
                    }
                };
            }

            /**
             * Field name to value for the urlencoded rows; empty when there are none.
             */
            public Map<String, String> getFormUrlEncoded() {
                Map<String, String> fields = new LinkedHashMap<>();
                if (urlencoded != null) {
                    for (FormDataModel data : urlencoded) {
                        fields.put(data.key, data.value);
                    }
                }
                return fields;
            }

            public static class FormDataModel {
                public String key;
                public String value;
                // "text" or "file".
                public String type = "text";
                // File path or content:// URI of a "file" row.
                public String src;
                public String description;

                public FormDataModel() {
                }
            }

            public static class BodyOption {
                public RawOption raw;

                public BodyOption() {
                }

                public static class RawOption {
                    // "json", "xml", "html", "javascript" or "text".
                    public String language;

                    public RawOption() {
                    }
                }
            }
        }
    }

    /**
     * Postman auth block; only "basic" is used, its rows keyed "username" and "password".
     */
    public static class AuthModel {
        public String type;
        public List<ApiRequest.HeaderData> basic;

        public AuthModel() {
        }
    }
}
