/*
 * Mirrors the nested JSON of the face search answer: an error code and a result, the result
 * holding a face list, each face a user list, and each user an id and info string. There are no
 * setters or constructors, so the fields get values only by reflection, as a JSON parser sets
 * them.
 */
package com.selsanex.ephoto.Bean;

import java.util.List;

/**
 * Face search answer: error_code (0 = found) and, on success, result.face_list[].user_list[] with
 * user_id "<ID card>_<n>" and user_info, a JSON string.
 */
public class BaiduSearchBean {
    /**
     * The int defaults to 0 when the key is absent, which is also the value this answer uses for
     * success.
     */
    private int error_code;
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<FaceListBean> face_list;

        /**
         * A missing key leaves this list null rather than empty, and nothing here substitutes an
         * empty list.
         */
        public List<FaceListBean> getFace_list() {
            return face_list;
        }

        public static class FaceListBean {
            private List<UserListBean> user_list;

            public List<UserListBean> getUser_list() {
                return user_list;
            }

            public static class UserListBean {
                private String user_id;
                /**
                 * user_info is kept as raw text, so a caller must parse the JSON inside it
                 * separately.
                 */
                private String user_info;

                public String getUser_id() {
                    return user_id;
                }

                public String getUser_info() {
                    return user_info;
                }
            }
        }
    }
}
