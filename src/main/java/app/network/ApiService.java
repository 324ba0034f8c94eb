/*
 * Declares the Retrofit calls used to send a request to any address. Each method takes the full
 * target through @Url, so the base URL is bypassed, and takes a header map. The methods differ by
 * HTTP method and body encoding: raw RequestBody, multipart parts or URL-encoded fields. DELETE
 * and OPTIONS go through @HTTP with hasBody set, because Retrofit's own annotations for those
 * methods allow no body. Responses come back as a raw ResponseBody, and the caller reads bytes and
 * status itself.
 */
package app.network;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Raw-body variants: the caller builds the RequestBody, including its media type.
     */
    @PATCH
    Call<ResponseBody> patchBody(@Url String url,
                                 @HeaderMap Map<String, String> headers,
                                 @Body RequestBody body);

    @POST
    Call<ResponseBody> postBody(@Url String url,
                                @HeaderMap Map<String, String> headers,
                                @Body RequestBody body);

    @PUT
    Call<ResponseBody> putBody(@Url String url,
                               @HeaderMap Map<String, String> headers,
                               @Body RequestBody body);

    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteBody(@Url String url,
                                  @HeaderMap Map<String, String> headers,
                                  @Body RequestBody body);

    @HTTP(method = "OPTIONS", hasBody = true)
    Call<ResponseBody> optionsBody(@Url String url,
                                   @HeaderMap Map<String, String> headers,
                                   @Body RequestBody body);

    /**
     * Multipart variants: each list element becomes one part of a multipart body, for text fields
     * and file uploads alike.
     */
    @Multipart
    @PATCH
    Call<ResponseBody> patchMultipart(@Url String url,
                                      @HeaderMap Map<String, String> headers,
                                      @Part ArrayList<MultipartBody.Part> apiMultipartList);

    @POST
    @Multipart
    Call<ResponseBody> postMultipart(@Url String url,
                                     @HeaderMap Map<String, String> headers,
                                     @Part ArrayList<MultipartBody.Part> apiMultipartList);

    /**
     * Same method and encoding as postFormFields; the field map is sent as an
     * application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postFormData(@Url String url,
                                    @HeaderMap Map<String, String> headers,
                                    @FieldMap Map<String, String> apiFormDataList);

    @PUT
    @Multipart
    Call<ResponseBody> putMultipart(@Url String url,
                                    @HeaderMap Map<String, String> headers,
                                    @Part ArrayList<MultipartBody.Part> apiMultipartList);

    @Multipart
    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteMultipart(@Url String url,
                                       @HeaderMap Map<String, String> headers,
                                       @Part ArrayList<MultipartBody.Part> apiMultipartList);

    @Multipart
    @HTTP(method = "OPTIONS", hasBody = true)
    Call<ResponseBody> optionsMultipart(@Url String url,
                                        @HeaderMap Map<String, String> headers,
                                        @Part ArrayList<MultipartBody.Part> apiMultipartList);

    /**
     * URL-encoded variants: each map entry becomes one name=value field in the body, so the
     * entries a=1 and b=2 are sent as a=1&b=2.
     */
    @FormUrlEncoded
    @PATCH
    Call<ResponseBody> patchFormFields(@Url String url,
                                       @HeaderMap Map<String, String> headers,
                                       @FieldMap Map<String, String> apiFormDataList);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postFormFields(@Url String url,
                                      @HeaderMap Map<String, String> headers,
                                      @FieldMap Map<String, String> apiFormDataList);

    @FormUrlEncoded
    @PUT
    Call<ResponseBody> putFormFields(@Url String url,
                                     @HeaderMap Map<String, String> headers,
                                     @FieldMap Map<String, String> apiFormDataList);

    @FormUrlEncoded
    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteFormFields(@Url String url,
                                        @HeaderMap Map<String, String> headers,
                                        @FieldMap Map<String, String> apiFormDataList);

    @FormUrlEncoded
    @HTTP(method = "OPTIONS", hasBody = true)
    Call<ResponseBody> optionsFormFields(@Url String url,
                                         @HeaderMap Map<String, String> headers,
                                         @FieldMap Map<String, String> apiFormDataList);

    /**
     * A GET carries no body, so its form fields go in the query string.
     */
    @GET
    Call<ResponseBody> getFormFields(@Url String url,
                                     @HeaderMap Map<String, String> headers,
                                     @QueryMap Map<String, String> apiFormDataList);

    @GET
    Call<ResponseBody> getMultipart(@Url String url,
                                    @HeaderMap Map<String, String> headers,
                                    @Part ArrayList<MultipartBody.Part> apiMultipartList);

    /**
     * Retrofit requires Void as the response type for HEAD, because such a response has no body;
     * only the status and headers come back.
     */
    @HTTP(method = "HEAD")
    Call<Void> headRequest(@Url String url,
                           @HeaderMap Map<String, String> headers);

    /**
     * Plain GET with no extra headers; getRequest below is the same call with a header map.
     */
    @GET
    Call<ResponseBody> getUrl(@Url String url);

    @GET
    Call<ResponseBody> getRequest(@Url String url,
                                  @HeaderMap Map<String, String> headers);

}
