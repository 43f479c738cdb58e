/*
 * Cocos2d-x activity that loads the native hellocpp library, hands the event handler and itself to
 * the JNI helper, and starts the payment, analytics and prize modules in onCreate. onResume and
 * onPause call the superclass first, then forward to the same payment and analytics modules in
 * matching order.
 */
package com.lt.parkour2014;

import android.app.Activity;
import android.os.Bundle;

import com.selvovex.pay.LTPayInterface;
import com.renmenex.prizeplatform.JellyPrizeInterface;
import com.caltaria.util.JdPayUtil;
import com.nt.common.NTEventHandler;
import com.nt.common.NTJniHelper;
import com.tendcloud.tenddata.TCAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class HelloCpp extends Cocos2dxActivity {
	private NTEventHandler msgHandler; 
	static Activity mContext;
	
	static {
        // Runs when the class loads, so the native code is present before any JNI call made from
        // onCreate.
        System.loadLibrary("hellocpp");
    }

    protected void onCreate(Bundle savedInstanceState ){
        super.onCreate(savedInstanceState);
		JdPayUtil.init(this);

        // Set before the handler and the JNI helper are created, because both receive it.
        mContext = this;        
        msgHandler = new NTEventHandler (mContext);
        NTJniHelper.init(msgHandler);
        NTJniHelper.init(mContext);
        LTPayInterface.initializeApp(this, "YOUR_APP_ID", "YOUR_APP_KEY");
	
	TCAgent.init(this);
	
	JellyPrizeInterface.init(this);
   }
    
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// HelloCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	JdPayUtil.resume(this);
    	LTPayInterface.onResume(this);
    	TCAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	JdPayUtil.pause(this);
    	LTPayInterface.onPause(this);
    	TCAgent.onPause(this);
    }
    
    
    
    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    }
}
