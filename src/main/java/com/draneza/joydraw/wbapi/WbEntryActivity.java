package com.draneza.joydraw.wbapi;

import android.app.Activity;
import android.os.Bundle;

import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.net.activity.ShareActivityRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.sina.weibo.sdk.api.a.h;
import com.sina.weibo.sdk.api.a.i;

/**
 * 新浪微博客户端回调activity
 */
public class WbEntryActivity extends Activity implements h {

    /**
     * Static so the API must be assigned before this activity starts. When it is null,
     * onCreate does nothing with the incoming intent.
     */
    public static i weiboApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (weiboApi != null) {
            weiboApi.a(getIntent(), this); // 处理结果
        }
    }

    @Override
    public void a(com.sina.weibo.sdk.api.a.e baseResponse) {
        // Only the value 0 sends the server request; every value reaches finish below.
        switch (baseResponse.b) {
        case 0:
        	sendShareRequest();
            break;
        }

        this.finish();
    }
    /**
    * 分享成功后向服务器发送请求
    */
   public void sendShareRequest(){
          //组装请求对象
			ShareActivityRequest req = new ShareActivityRequest(AppSession.getInstance().getUser().getActivityId());
		
          //添加请求监听器
       WbShareListener listener = new WbShareListener(this, null);
       //发送请求
       RequestManager.getInstance().send(req, listener);
   }
}
