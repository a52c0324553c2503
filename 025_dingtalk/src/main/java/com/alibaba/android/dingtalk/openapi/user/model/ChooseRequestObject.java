/*
 * Serializable set of options for a contact-picker request: selection mode, count limits and limit
 * tip, preselected staff ids and user ids, page and button titles, the starting page, a group chat
 * id, and which contact groups appear. Defaults come from the nested constant classes, so an
 * untouched request is in no-selection mode and allows at least 1 and at most 1000 picks.
 * ChooseResponseObject has an identifyFlag field of the same name for telling requests apart.
 */
package com.alibaba.android.dingtalk.openapi.user.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Most group flags default to true, so a plain request shows organization contacts, face-to-face
 * group creation, friends, local, common and labelled contacts. Picking an existing group defaults
 * to off, and external contacts are hidden by default. departId is 0 unless set.
 */
public class ChooseRequestObject implements Serializable {

    // 选人页面模式
    public int chooseMode = ChooseModeConstants.KEY_SELECTION_MODE_NO_SELECTION;

    // 选择的最大人数限制
    public int chooseCountLimit = ChooseConst.DEFAULT_MAX_MEMBER_COUNT_LIMIT;

    // 选择的最少人数限制
    public int leastChooseCount = ChooseConst.DEFAULT_MIN_MEMBER_COUNT_LIMIT;

    // 选择选择最大人数限制提示
    public String chooseLimitTips;

    // 已经选择的员工id列表
    public ArrayList<String> selectedUserStaffIdList;

    // 已经选择的员工dingUid列表
    public ArrayList<String> selectedUserdingUidList;

    // 选人页面标题
    public String title;

    // 选人结果确认按钮标题
    public String confirmTitle;

    // 初始fragment
    public String initFragmentKey;

    // 群聊ID
    public String conversationId;

    // 开启消息回调时区分请求的key
    public String identifyFlag;

    public String displayCorpId;//  指定显示的排序内容Tab

    // 组织架构页面是否挂载企业通讯通讯录
    public boolean showOrgRelationContact = true;

    // 是否显示面对面建群选项
    public boolean showF2FCreateGroup = true;

    // 是否显示好友分组
    public boolean showFriends = true;

    // 是否显示本地通讯录
    public boolean showLocalFriends = true;

    // 是否显示常用联系人分组
    public boolean showCommonFriends = true;

    // 是否显示选择现有群的选项
    public boolean showChooseExistedGroup = false;

    // 是否隐藏外部联系人
    public boolean hideExternalContact = true;

    // 是否显示标签
    public boolean showLabelContact = true;

    // 选人页面，默认展示的的部门id
    public long departId;

    /**
     * Defaults for chooseCountLimit and leastChooseCount; with them a request accepts between 1
     * and 1000 selections.
     */
    public static class ChooseConst {
        // 默认显示选人页面的最大人数限制
        public static final int DEFAULT_MAX_MEMBER_COUNT_LIMIT = 1000;
        // 默认显示选人页面的最少人数限制
        public static final int DEFAULT_MIN_MEMBER_COUNT_LIMIT = 1;
    }

    /**
     * Candidate values for initFragmentKey, one string per picker page, grouped as home,
     * organization, conversation, local, friend, user and member pages.
     */
    public static class ChoosePageConstants {

        // Fragment Key
        // 联系人页面-团队架构：标识
        public static final String FRAGMENT_KEY_HOME_CONTACT = "HomeContactFragment";
        // 联系人页面-团队架构-搜索：标识
        public static final String FRAGMENT_KEY_HOME_SEARCH_CONTACT = "HomeContactSearchFragment";
        // 本地通讯录部门选择
        public static final String FRAGMENT_KEY_ORG_LOCAL_DEPT = "OrgSelectLocalDeptFragment";

        // 联系人页面-企业组织用户：标识
        public static final String FRAGMENT_KEY_ORG_CONTACT = "OrgContactFragment";
        // 联系人页面-企业组织用户2：此组织用户可编辑部门名称
        public static final String FRAGMENT_KEY_EDIT_ORG_CONTACT = "EditOrgContactFragment";

        // 会话页面：标识
        public static final String FRAGMENT_KEY_CONVERSATION = "GroupConversationFragment";
        public static final String FRAGMENT_KEY_DEVICE = "DeviceListFragment";

        // 联系人页面-本地通讯录：标识
        public static final String FRAGMENT_KEY_LOCAL_CONTACT = "LocalContactFragment";
        public static final String FRAGMENT_KEY_LOCAL_CONTACT_SEARCH = "LocalContactSearchFragment";
        // 联系人页面-好友列表：标识
        public static final String FRAGMENT_KEY_FRIEND = "FriendsFragment";

        // P2P 建群的选择联系人界面
        public static final String FRAGMENT_KEY_USER = "UsersFragment";

        // 联系人页面-好友列表-搜索：标识
        public static final String FRAGMENT_KEY_FRIEND_SEARCH = "FriendsSearchFragment";

        // 群成员列表：标识
        public static final String FRAGMENT_KEY_CONVERSATION_MEMBER = "onversationMembersFragment";


        public static final String FRAGMENT_KEY_CRM = "CrmListFragment";
        public static final String FRAGMENT_KEY_CRM_FOLLOWER = "CrmCustomerFollower";
    }

    /**
     * Values for chooseMode. Their numbers do not follow meaning: multiple is 0, single 1, no
     * selection 2 (the field's default), employees-only multiple 3, click 4, departments-only
     * multiple 5, departments-only single 6. Compare against these names, not numeric ranges.
     */
    public static class ChooseModeConstants {
        // 单选
        public static final int KEY_SELECTION_MODE_SINGLE = 1;

        // 单选，只选部门
        public static final int KEY_SELECTION_MODE_SINGLE_ONLY_DEPT = 6;

        // 不可选
        public static final int KEY_SELECTION_MODE_NO_SELECTION = 2;

        // 点击
        public static final int KEY_SELECTION_MODE_CLICK = 4;

        // 多选
        public static final int KEY_SELECTION_MODE_MULTIPLE = 0;

        // 多选, 只能选人不能选部门
        public static final int KEY_SELECTION_MODE_MULTIPLE_ONLY_EMPLOYEE = 3;

        // 多选, 只能选部门
        public static final int KEY_SELECTION_MODE_MULTIPLE_ONLY_DEPT = 5;
    }
}
