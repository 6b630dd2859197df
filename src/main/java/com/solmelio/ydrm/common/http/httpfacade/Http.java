/*
 * Static entry point that creates request builders for plain and JSON GET and POST, upload,
 * download and file posting. Each builder extends ParamRequestBuilder, which adds a parameter map
 * to the URL, header and timeout settings of RequestBuilder; callers chain setters and then call
 * executeOn with a client. The file-post builder also computes a signature from its parameter
 * values when param is given a map.
 */
package com.solmelio.ydrm.common.http.httpfacade;

import android.text.TextUtils;

import com.solmelio.ydrm.common.http.dac.common.DataParameter;
import com.solmelio.ydrm.common.utils.MD5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务：http门面
 */
public class Http {

    // <editor-fold desc="快捷功能-构造Builder" defaultstate="collapsed">

    /**
     * 构造HTTP GET请求
     *
     * @param url 请求地址
     * @return GetRequestBuilder
     */
    public static GetRequestBuilder get(String url) {
        return new GetRequestBuilder(url);
    }

    /**
     * 构造HTTP GET请求JSON参数
     *
     * @param url 接口地址
     * @return GetJsonRequestBuilder
     */
    public static GetJsonRequestBuilder getJson(String url) {
        return new GetJsonRequestBuilder(url);
    }

    /**
     * 构造HTTP POST请求
     *
     * @param url 接口地址
     * @return PostRequestBuilder
     */
    public static PostRequestBuilder post(String url) {
        return new PostRequestBuilder(url);
    }

    /**
     * 构造HTTP POST请求JSON参数
     *
     * @param url 接口地址
     * @return PostJsonRequestBuilder
     */
    public static PostJsonRequestBuilder postJson(String url) {
        return new PostJsonRequestBuilder(url);
    }

    /**
     * 构造HTTP 文件上传功能
     *
     * @param file 上传文件
     * @return UploadRequestBuilder
     */
    public static UploadRequestBuilder upload(File file) {
        return new UploadRequestBuilder(file);
    }

    /**
     * 构造HTTP 文件下载功能
     *
     * @param url 文件地址
     * @return DownloadRequestBuilder
     */
    public static DownloadRequestBuilder download(String url) {
        return new DownloadRequestBuilder(url);
    }

    /**
     * 构造HTTP 文件提交功能
     *
     * @param parameters 参数
     * @return PostFileRequestBuilder
     */
    public static PostFileRequestBuilder postFile(DataParameter... parameters) {
        return new PostFileRequestBuilder(parameters);
    }

    // </editor-fold>

    // <editor-fold desc="HTTP请求构建器" defaultstate="collapsed">

    /**
     * HTTP请求构建器
     */
    public static final class GetRequestBuilder extends ParamRequestBuilder {
        /**
         * The URL is fixed at construction here; the upload and file-post builders receive it
         * later through to, so their url stays null until then.
         */
        protected GetRequestBuilder(String url) {
            url(url);
        }
    }

    public static final class PostRequestBuilder extends ParamRequestBuilder {
        protected PostRequestBuilder(String url) {
            url(url);
        }
    }

    public static final class PostJsonRequestBuilder extends ParamRequestBuilder {
        /**
         * Starts empty; Json ignores null, so a null argument keeps the previous content.
         */
        protected String mJsonContent = "";

        public PostJsonRequestBuilder(String url) {
            url(url);
        }

        public String getJson() {
            return mJsonContent;
        }

        public PostJsonRequestBuilder Json(String json) {
            if (json != null) {
                this.mJsonContent = json;
            }
            return this;
        }
    }

    public static final class GetJsonRequestBuilder extends ParamRequestBuilder {
        protected String mJsonContent = "";

        /**
         * get json方式提交
         *
         * @param url 指定接口
         */
        public GetJsonRequestBuilder(String url) {
            url(url);
        }

        public String getJson() {
            return mJsonContent;
        }

        /**
         * Unlike the POST variant, a null argument is stored, so getJson can then return null.
         */
        public GetJsonRequestBuilder Json(String json) {
            this.mJsonContent = json;
            return this;
        }
    }

    public static final class UploadRequestBuilder extends ParamRequestBuilder {
        private File mFile;
        private String mContentType;

        protected UploadRequestBuilder(File file) {
            this.mFile = file;
        }

        public File file() {
            return mFile;
        }

        public String contentType() {
            return mContentType;
        }

        /**
         * Sets the target URL after the file is chosen; without this call the request has no URL.
         */
        public UploadRequestBuilder to(String url) {
            url(url);
            return this;
        }

        public UploadRequestBuilder contentType(String contentType) {
            this.mContentType = contentType;
            return this;
        }

    }

    public static final class DownloadRequestBuilder extends ParamRequestBuilder {
        private File mFile;
        private ProcessCallback mProcess;

        protected DownloadRequestBuilder(String url) {
            url(url);
        }

        public File file() {
            return mFile;
        }

        public ProcessCallback callback() {
            return mProcess;
        }

        /**
         * 写入文件路径
         *
         * @param file 文件名称
         * @return 当前构建器
         */
        public DownloadRequestBuilder to(File file) {
            mFile = file;
            return this;
        }

        /**
         * 下载回调函数
         *
         * @param processCallback 下载回调函数
         * @return 当前构建器
         */
        public DownloadRequestBuilder onCallback(ProcessCallback processCallback) {
            mProcess = processCallback;
            return this;
        }

        /**
         * 下载回调接口
         */
        public interface ProcessCallback {
            /**
             * 预估程序报告
             *
             * @param current  当前大小字节数
             * @param total    预估文件总大小字节数
             * @param isFinish 是否完成
             */
            void process(long current, long total, boolean isFinish);
        }
    }

    public static final class PostFileRequestBuilder extends ParamRequestBuilder {

        /**
         * Set only through onCallback; callback objects passed among the constructor parameters
         * are dropped, not stored here.
         */
        private ProcessCallback mProcess;
        private List<DataParameter> mParameterList = new ArrayList<>();

        /**
         * 提交
         *
         * @param parameters 参数
         */
        protected PostFileRequestBuilder(DataParameter... parameters) {
            // Null varargs give an empty list; each element must be non-null because its value is
            // read.
            if (parameters != null) {
                for (DataParameter item : parameters) {
                    // Only this class's ProcessCallback is filtered; a download callback passed as
                    // a value stays in the list.
                    if (item.value instanceof ProcessCallback) {
                        continue;
                    }
                    mParameterList.add(item);
                }
            }
        }

        public List<DataParameter> parameters() {
            return mParameterList;
        }

        /**
         * Overrides the base map handling: null values are skipped, no keys are excluded, and a
         * signature parameter is added from the values.
         */
        @Override
        public PostFileRequestBuilder param(final Map<String, String> params) {
            // 参数集合
            final List<String> parameters = new ArrayList<>();
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        mParams.put(entry.getKey(), String.valueOf(entry.getValue()));
                        parameters.add(entry.getValue());
                    }
                }
            }

            for (DataParameter item : mParameterList) {
                // Parameters whose names contain file or cover are left out of the signature;
                // every other parameter must have a non-null name and a String value, or the cast
                // throws.
                if (!item.getName().contains("file") && !item.getName().contains("cover")) {
                    parameters.add((String) item.getValue());
                }
            }

            if (!parameters.isEmpty()) {
                // Values are sorted as strings so the signature does not depend on map or argument
                // order. For example, map values b2 and a1 plus a parameter value c3 are joined as
                // a1b2c3 before hashing.
                Collections.sort(parameters);
            }
            StringBuffer sb = new StringBuffer();
            for (String val : parameters) {
                sb.append(val);
            }
            final String originParamStr = sb.toString();
            String encryptParamStr = MD5Utils.getMD5(originParamStr);
            // The signature is put only when MD5Utils.getMD5 returns non-empty text, replacing any
            // earlier signature entry.
            if (!TextUtils.isEmpty(encryptParamStr)) {
                mParams.put("signature", encryptParamStr);
            }
            return this;
        }

        public ProcessCallback callback() {
            return mProcess;
        }

        public PostFileRequestBuilder to(String url) {
            url(url);
            return this;
        }

        public PostFileRequestBuilder onCallback(ProcessCallback processCallback) {
            mProcess = processCallback;
            return this;
        }


        /**
         * 上传回调接口
         */
        public interface ProcessCallback {
            /**
             * 预估程序报告
             *
             * @param current  当前大小字节数
             * @param total    预估文件总大小字节数
             * @param isFinish 是否完成
             */
            void process(long current, long total, boolean isFinish);
        }
    }

    public static abstract class ParamRequestBuilder extends RequestBuilder {
        /**
         * Shared by all builders; keys map to values already converted to text.
         */
        protected final Map<String, String> mParams = new HashMap<String, String>();

        public Map<String, String> params() {
            // Read-only view; changes go through the param methods.
            return Collections.unmodifiableMap(mParams);
        }

        public <T> ParamRequestBuilder param(String name, T value) {
            // Null or empty names and null values are ignored; String.valueOf turns an Integer 3
            // into the text 3.
            if (name != null && !name.isEmpty() && value != null) {
                mParams.put(name, String.valueOf(value));
            }
            return this;
        }

        public ParamRequestBuilder param(final Map<String, String> params) {
            // 参数集合
            final List<String> parameters = new ArrayList<>();
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // The four login keys are not copied into the parameters; any other key is
                    // kept, with a null or empty value stored as an empty string. Keys must be
                    // non-null because equals is called on them.
                    if (!key.equals("loginTimestamp") && !key.equals("loginPhone") && !key.equals("loginPassword") && !key.equals("token")) {
                        if (!TextUtils.isEmpty(value)) {
                            mParams.put(key, value);
                        } else {
                            mParams.put(key, "");
                        }
                    }
                    if (!TextUtils.isEmpty(value)) {
                        parameters.add(value);
                    }
                }
            }
            return this;
        }

        /**
         * Same filtering as param, applied only when condition is true.
         */
        public <T> ParamRequestBuilder paramIf(String name, T value, boolean condition) {
            if (condition) {
                if (name != null && !name.isEmpty() && value != null) {
                    mParams.put(name, String.valueOf(value));
                }
            }

            return this;
        }
    }

    // </editor-fold>

}
