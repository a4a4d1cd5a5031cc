/*
 * Keeps mutable static state shared across the app: sets of ID-card numbers, phone numbers and
 * names, face-search user matches, person records and an IP string.
 */
package com.selsanex.ephoto.Data;

import com.selsanex.ephoto.Bean.BaiduSearchBean;
import com.selsanex.ephoto.Bean.GetPersonIfoBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SwConstantData {
    /**
     * These are HashSets, so adding a value twice keeps a single copy and iteration order does not
     * follow insertion order.
     */
    public static Set<String> userIDCard = new HashSet<>();
    public static Set<String> callPhone = new HashSet<>();
    public static Set<String> userName = new HashSet<>();
    public static List<BaiduSearchBean.ResultBean.FaceListBean.UserListBean> user_list = new ArrayList<>();
    public static List<GetPersonIfoBean.DataBean> peopleInfo = new ArrayList<>();
    public static String userIP = "";

}
