/*
 * Stand-in for Xiaoneng (NTalker) chat SDK's entry class (not served). The outside chat service is not
 * rebuilt: startChat opens nothing and shows a short "chat unavailable" toast instead.
 */
package cn.xiaoneng.uiapi;

import android.content.Context;
import android.widget.Toast;

import cn.xiaoneng.coreapi.ChatParamsBody;

public class Ntalker {
    /** Result code of startChat: the chat service is not available in this build. */
    public static final int CHAT_UNAVAILABLE = -1;

    private static final Ntalker INSTANCE = new Ntalker();

    private Ntalker() {
    }

    public static Ntalker getBaseInstance() {
        return INSTANCE;
    }

    public int startChat(Context context, String settingId, String groupName, ChatParamsBody params) {
        if (context != null) {
            Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
        }
        return CHAT_UNAVAILABLE;
    }
}
