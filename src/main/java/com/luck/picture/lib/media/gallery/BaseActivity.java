/*
 * Abstract base activity that fixes the setup order for subclasses, builds a back-button title
 * bar, and runs runtime permission checks through a task list. A request arrives either by a
 * direct call to checkPermissionStatus or by a local broadcast that is only received between
 * onStart and onStop. Each request replaces the list with one TaskUnit and walks its
 * PermissionUnits in order, asking the system for the first one that does not return status 1.
 * onRequestPermissionsResult then finds the task by curTaskId and resumes the walk, fires the
 * callback once the list empties, or shows a toast or a settings dialog on denial.
 */
package com.luck.picture.lib.media.gallery;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.media.permission.PermissionDeniedDialog;
import com.luck.picture.lib.media.permission.PermissionUtils;
import com.luck.picture.lib.media.permission.PermissionsCallback;
import com.luck.picture.lib.media.toast.BaseToast;
import com.luck.picture.lib.media.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public abstract
class BaseActivity extends FragmentActivity implements UIObserver{
    protected static final int ACTIVITY_NOANIMATIONTYPE		= -0x02;//不加动画
    protected static final int ACTIVITY_ANIMATIONTYPE_FADE	= 0x02;//渐变
    protected static final int ACTIVITY_ANIMATIONTYPE_LEFT_LEFT	= 0x01;//左进左出
    protected static final int ACTIVITY_ANIMATIONTYPE_UP_DOWN	= 0x00;//上进下出
    private   static final int ACTIVITY_ANIMATIONTYPE_LEFT_RIGHT= -0x01;//左进右出
    /**
     * Every request made here uses this code, so each system result comes back to
     * onRequestPermissionsResult regardless of which permission was asked.
     */
    public static final   int PERMISSION_REQUEST_CODE			= 1024;

    /** 跳转页面动画模式,默认模式为 ACTIVITY_ANIMATIONTYPE_LEFT_RIGHT */
    protected     int mAnimationType = -0x01;
    public        ActionBar mActionBar;
    public        View      actionView;
    /**
     * Computed per instance from the runtime class, so each subclass logs under its own simple
     * name.
     */
    public        String    TAG = getClass().getSimpleName();

    private boolean isOnBackPressed;
    private static final String IS_DEFAULT_SMS_KEY = "is_default_sms";
    private static final String IS_FIRST_BEEN_DEFAULT_SMS_KEY = "is_first_been_default_sms";

    private OnActivityCallback mActivityCallback;
    private Intent mIntent;
    
    /**
     * Id of the task whose system prompt is pending; onRequestPermissionsResult uses it to find
     * which TaskUnit a result belongs to.
     */
    protected long curTaskId;
    
    private boolean shouldCheckPermission = true;
    /**
     * checkPermissionStatus clears this list before adding, so requests made through this class
     * hold one task at a time.
     */
    protected List<TaskUnit> tasks = new ArrayList<TaskUnit>();
    
    /**
     * Incremented on every array checkPermissionStatus call, including the READ_SMS early return,
     * so each call gets a new id.
     */
    protected long taskId = 0;
    
	/**
	 * Unpacks permission, message, priority (defaulting to 1026, which makes a denial show only a
	 * toast) and a serialized callback, then runs the normal check; an empty permission is
	 * ignored, and isOnResume only selects the log line.
	 */
	BroadcastReceiver localPermissionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			
			if (intent.getAction().equals("com.chinasofti.rcs.Permission_Request")) {
				String permission = intent.getStringExtra("permission");
				String message = intent.getStringExtra("message");
				int permissionPriority = intent.getIntExtra("priority", 1026);
				PermissionsCallback callback = (PermissionsCallback) intent.getSerializableExtra("callback");
				
				Log.d("zk","localPermissionReceiver onreceiver, permission = " + permission);
				if (!TextUtils.isEmpty(permission)) {
					
					checkPermissionStatus(permission, message, permissionPriority, callback);
					
					if (isOnResume) {
						Log.d("zk", "当前Activity在显示中,处理权限请求");
					} else {
						Log.d("zk", "当前Activity不在显示,将权限请求加入队列");
					}
				}
			}
		}
	};
	private static boolean contactInited = false;
    
    /**
     * The four abstract hooks are called by onCreate in a fixed order.
     */
    public abstract int getContentViewId();
    public abstract void initData(Bundle savedInstanceState);
    public abstract void initView();
    public abstract void registerObserver();
    
    @Override
    public abstract void onReceiverNotify(int obsId, Object model, int bizType);

    
    /**
     * Builds one PermissionUnit per permission; messages must be at least as long as permissions,
     * and every unit takes permissionPriority[0] and the same callback, e.g. {CAMERA,
     * RECORD_AUDIO} with {1024} gives two units both at 1024.
     */
    protected static class TaskUnit {
    	public List<PermissionUnit> permissionUnits = new ArrayList<BaseActivity.PermissionUnit>();
    	public long taskId;
    	
    	public TaskUnit(String[] permissions,
				String[] messages,
				int[] permissionPriority,
				PermissionsCallback callback,
				long taskId) {
    		for (int i=0;i<permissions.length;i++) {
    			permissionUnits.add(new PermissionUnit(permissions[i],
    					messages[i],
    					permissionPriority[0],
    					callback,
    					taskId));
    		}
    		this.taskId = taskId;
    	}
	}
    
    /**
     * One permission with its denial message, priority, callback and the id of the task that owns
     * it.
     */
    protected static class PermissionUnit {
    	public String permission;
		public String message;
		public int permissionPriority;
		public PermissionsCallback callback;
		public long taskId;
    	
    	public PermissionUnit(String permission,
				String message,
				int permissionPriority,
				PermissionsCallback callback,
				long taskId) {
			this.permission = permission;
			this.message = message;
			this.permissionPriority = permissionPriority;
			this.callback = callback;
			this.taskId = taskId;
    	}
	}
    
    @Override
    protected
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before the layout is set, and initView runs last, so views looked up there
        // already exist and observers are registered.
        initData(savedInstanceState);
        setContentView(getContentViewId());
        registerObserver();
        initView();
    }


    /** 初始化title */
    public void initTitle(){
        // Without a window action bar the fallback looks up action_bar_base in the content layout,
        // so this must be called after setContentView.
        mActionBar = getActionBar();
        if (null != mActionBar) {
            mActionBar.setDisplayShowCustomEnabled(true);
            mActionBar.setDisplayHomeAsUpEnabled(false);
            mActionBar.setDisplayShowTitleEnabled(false);
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            mActionBar.setCustomView(R.layout.action_bar_base);
            actionView = mActionBar.getCustomView();
            actionView.findViewById(R.id.btn_action_bar_base_back).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Back closes with RESULT_CANCELED, hiding the soft keyboard first if the
                    // input method reports it active.
                    setResult(RESULT_CANCELED);
                    InputMethodManager inputManager = (InputMethodManager) BaseActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (inputManager.isActive()) {
                                View ff = getWindow().peekDecorView();
                            inputManager.hideSoftInputFromWindow(ff.getWindowToken(), 0);
                        } finish();
                    }
                });
            TextView tvTitle = (TextView) actionView.findViewById(R.id.textview_action_bar_title);
            if (null != getIntent()) {
                String title = getIntent().getStringExtra("title");
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }

        } else {
            actionView = findViewById(R.id.action_bar_base);
            if (null != actionView) {
            	actionView.findViewById(R.id.btn_action_bar_base_back).setOnClickListener(new View.OnClickListener() {
            		public void onClick(View v) {
                    setResult(RESULT_CANCELED);
                    InputMethodManager inputManager = (InputMethodManager) BaseActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager.isActive()) {
                        View ff = getWindow().peekDecorView();
                        inputManager.hideSoftInputFromWindow(ff.getWindowToken(), 0);
                    }
                    finish();
                }
            });
                TextView tvTitle = (TextView) actionView.findViewById(R.id.textview_action_bar_title);
                if (null != getIntent()) {
                    String title = getIntent().getStringExtra("title");
                    if (!TextUtils.isEmpty(title)) {
                        tvTitle.setText(title);
                    }
                }
            }
        }
    }



    public void finish() {

        super.finish();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerObserver hook called in onCreate.
        ObserverManager.getInstance().unRegisterObserver(this);
    }

	
	public void requestPermission(String permission) {
		PermissionUtils.requestPermission(this, permission,PERMISSION_REQUEST_CODE);
	}
	
	
	/**
	 * Priority 1026 only shows a toast; any other priority shows a dialog whose confirm button
	 * opens this app's system settings page, and with priority 1024 confirm also finishes the
	 * activity while cancel ends the process.
	 */
	public void showPermissionDeniedMessage(String message, final String permission, int permissionStatus, final int permissionPriority) {
		if (permissionPriority == 1026) {
			//该优先级只做提示
			BaseToast.show(BaseActivity.this, message);
			return;
		}
		//显示权限被拒绝的提示框,提供跳转到设置的入口
		final PermissionDeniedDialog permissionDialog;
		// The message is parsed as HTML, so callers may put markup in it.
		permissionDialog = new PermissionDeniedDialog(this, "权限申请", Html.fromHtml(message));
		permissionDialog.setPositiveName("去设置");
		permissionDialog.setOnDeleteClickListener(new PermissionDeniedDialog.OnDeleteClickListener() {
			
			@Override
			public void onClick() {
				permissionDialog.dismiss();
				
				Intent i = new Intent();
				i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				// The package URI makes the details-settings screen open for this app rather than
				// the general list.
				Uri uri = Uri.fromParts("package", getPackageName(), null);
				i.setData(uri);
				startActivity(i);
				if (permissionPriority == 1024) {
					finish();
				}
			}
		});
		permissionDialog.setOnCancelClickListener(new PermissionDeniedDialog.OnDeleteClickListener() {
			
			@Override
			public void onClick() {
				permissionDialog.dismiss();
				if (permissionPriority == 1024) {
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
			}
		});
		
		permissionDialog.show();
	}
	
	
	/**
	 * The returned status is read before the array form runs, so it reflects the state before any
	 * request this call may start.
	 */
	public int checkPermissionStatus(String permission,
			String message,
			int permissionPriority,
			PermissionsCallback callback) {
		int permissionStatus = PermissionUtils.checkPermission(this,permission);
		String[] permission_s = {permission};
		String[] message_s = {message};
		int[] permissionPriority_s = {permissionPriority};
		checkPermissionStatus(permission_s,message_s,permissionPriority_s,callback);
		return permissionStatus;
	}
	
	/**
	 * permission must hold at least one entry, since a fully granted task reads its first unit to
	 * find the callback.
	 */
	public void checkPermissionStatus(String[] permission, 
			String[] message,
			int[] permissionPriority,
			PermissionsCallback callback) {
		
		taskId++;
		
		// While a task is already listed, a READ_SMS request does not join or replace it: it only
		// fires onPermissionGranted if the status is 1 and never prompts.
		if (tasks.size() > 0 && permission != null && permission.length > 0 && android.Manifest.permission.READ_SMS.equals(permission[0])) {
			int permissionStatus = PermissionUtils.checkPermission(this, permission[0]);
			if (permissionStatus == 1 && callback != null) {
				callback.onPermissionGranted();
			}
			return;
		}
		
		tasks.clear();
		tasks.add(new TaskUnit(permission,message,permissionPriority,callback,taskId));
		
		boolean allGranted = true;
		
		// Checks the head task's units in order: status 1 moves to the next unit, and any other
		// status stops the walk, keeping the task for the result handler, e.g. CAMERA at 1 and
		// RECORD_AUDIO at 2 requests RECORD_AUDIO and exits.
		while (tasks.size() > 0 && allGranted) {
			TaskUnit tu = tasks.get(0);
			curTaskId = tu.taskId;
			
			for (PermissionUnit pu:tu.permissionUnits) {
				int permissionStatus = PermissionUtils.checkPermission(this, pu.permission);
				if (permissionStatus == 1) {
					//已授权,继续检查下一个权限
					allGranted = true;
					continue;
				} else if (permissionStatus == 2) {
					PermissionUtils.requestPermission(this, pu.permission,PERMISSION_REQUEST_CODE);
					allGranted = false;
				} else if (permissionStatus == 4) {
					//请求失败时弹出设置对话框
					try {
						// If the request throws, the settings dialog is shown instead.
						PermissionUtils.requestPermission(this, pu.permission,PERMISSION_REQUEST_CODE);
					} catch (Exception e) {
						showPermissionDeniedMessage(pu.message,pu.permission,permissionStatus,pu.permissionPriority);
					}
					allGranted = false;
				} else {
					// Status 3 requests again; a status outside 1 to 4 stops without any request.
					if (permissionStatus == 3) {
						PermissionUtils.requestPermission(this, pu.permission,PERMISSION_REQUEST_CODE);
					}
					allGranted = false;
				}
				break;
			}
			
			if (allGranted) {
				tasks.remove(0);
				// The callback fires only when the list empties, via onPermissionGranted since no
				// prompt was needed.
				if (tasks.size() < 1) {
					PermissionUnit pu = tu.permissionUnits.get(0);
					if (pu.callback != null) {
						pu.callback.onPermissionGranted();
					}
				}
			}
			
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		// An empty result returns early, leaving the task listed.
		if (grantResults.length == 0) {
			return;
		}
		
		if (tasks.size() == 0) {
			return;
		}
		TaskUnit curTu = null;
		// The last task with the pending id wins; curTu stays null if none matches.
		for (TaskUnit tu:tasks) {
			if (tu.taskId == curTaskId) {
				curTu = tu;
			} 
		}
		
		// On one manufacturer's devices a reported grant for camera or microphone is checked by
		// probing the hardware, and a failed probe turns it into a denial so the dialog path runs;
		// only permissions[0] is examined.
		if (FileUtil.getManufacture().toLowerCase().contains("meizu")) {
			//meizu: 再次确认相机和录音是否真正可用
			if (android.Manifest.permission.CAMERA.equals(permissions[0])) {
				if (!PermissionUtils.isCameraUseable()) {
					grantResults[0] = PackageManager.PERMISSION_DENIED;
				}
			}
			
			if (android.Manifest.permission.RECORD_AUDIO.equals(permissions[0])) {
				if (!PermissionUtils.isAudioUseable()) {
					grantResults[0] = PackageManager.PERMISSION_DENIED;
				}
			}
		}
		
		boolean allGranted = true;
		// Only the first result decides between the grant and denial paths.
		if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (curTu != null) {
				for (PermissionUnit pu:curTu.permissionUnits) {
					int permissionStatus = PermissionUtils.checkPermission(this, pu.permission);
					if (permissionStatus == 1) {
						allGranted = true;
						continue;
					} else if (permissionStatus == 2) {
						PermissionUtils.requestPermission(this, pu.permission,PERMISSION_REQUEST_CODE);
						allGranted = false;
					} else if (permissionStatus == 4) {
						try {
							//移除队首任务后再请求
							if (tasks.size() > 0) {
								// For status 4 the head task is dropped before the request, so its
								// later result finds no matching task.
								tasks.remove(0);
							}
							PermissionUtils.requestPermission(this, pu.permission,PERMISSION_REQUEST_CODE);
						} catch (Exception e) {
							showPermissionDeniedMessage(pu.message,pu.permission,permissionStatus,pu.permissionPriority);
						}
						allGranted = false;
					} else {
						if (permissionStatus == 3) {
							PermissionUtils.requestPermission(this, pu.permission,PERMISSION_REQUEST_CODE);
						}
						allGranted = false;
					}
					break;
				}
				
				if (allGranted) {
					// Removed by identity rather than position; when the list empties a READ_SMS
					// grant also triggers notifyReadSmsGranted.
					tasks.remove(curTu);
					if (tasks.size() < 1) {
						PermissionUnit pu = curTu.permissionUnits.get(0);
						
						if (android.Manifest.permission.READ_SMS.equals(pu.permission)) {
							notifyReadSmsGranted();
						}
						
						if (pu.callback != null) {
							// onPermissionGrantedByUser rather than onPermissionGranted marks that
							// the grant followed a system prompt.
							pu.callback.onPermissionGrantedByUser();
						}
					}
				}
			}
		
			//继续处理队列中的下一个任务
			while (tasks.size() > 0 && allGranted) {
				TaskUnit tu = tasks.get(0);
				curTaskId = tu.taskId;
				
				for (PermissionUnit pu:tu.permissionUnits) {
					int permissionStatus = PermissionUtils.checkPermission(this, pu.permission);
					if (permissionStatus == 1) {
						allGranted = true;
						continue;
					} else if (permissionStatus == 2) {
						PermissionUtils.requestPermission(this, pu.permission,PERMISSION_REQUEST_CODE);
						allGranted = false;
					} else if (permissionStatus == 4) {
						try {
							//移除队首任务后再请求
							if (tasks.size() > 0) {
								tasks.remove(0);
							}
							PermissionUtils.requestPermission(this, pu.permission,PERMISSION_REQUEST_CODE);
						} catch (Exception e) {
							showPermissionDeniedMessage(pu.message,pu.permission,permissionStatus,pu.permissionPriority);
						}
						allGranted = false;
					} else {
						if (permissionStatus == 3) {
							PermissionUtils.requestPermission(this, pu.permission,PERMISSION_REQUEST_CODE);
						}
						allGranted = false;
					}
					break;
				}
				
				if (allGranted) {
					tasks.remove(0);
					if (tasks.size() < 1) {
						PermissionUnit pu = tu.permissionUnits.get(0);
						
						if (android.Manifest.permission.READ_SMS.equals(pu.permission)) {
							notifyReadSmsGranted();
						}
						
						if (pu.callback != null) {
							pu.callback.onPermissionGrantedByUser();
						}
					}
				}
			}
		} else {//权限被拒绝
			//显示对话框
			if (curTu != null) {
				// Matches the denied permission by name so the dialog uses that unit's message and
				// priority.
				for (PermissionUnit pu:curTu.permissionUnits) {
					if (pu.permission.equals(permissions[0])) {
						int permissionStatus = PermissionUtils.checkPermission(this, pu.permission);
						showPermissionDeniedMessage(pu.message,pu.permission,permissionStatus,pu.permissionPriority);
						break;
					}
				}
			}
		}
	}
	
	/*
	 * 短信读取权限已获得时调用,当前为空实现
	 */
	public static void notifyReadSmsGranted() {
	}
	
	

    /**
     * Set in onResume and cleared in onPause; the broadcast receiver reads it only to pick a log
     * message.
     */
    private boolean isOnResume = false;

    @Override
    protected void onPause() {
        super.onPause();
        isOnResume = false;
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    	// Registered here and removed in onStop, so request broadcasts sent while the activity is
    	// stopped are not received.
    	LocalBroadcastManager.getInstance(this).registerReceiver(localPermissionReceiver, new IntentFilter("com.chinasofti.rcs.Permission_Request"));
    	
    }
    
    @Override
    protected void onStop() {
    	LocalBroadcastManager.getInstance(this).unregisterReceiver(localPermissionReceiver);
    	super.onStop();
    }

    public boolean isOnBackPressed() {
        return isOnBackPressed;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.e("BaseActivity", "   onBackProcessed()  currentActiivty：" + getClass().getName() + "   code:" + event.getKeyCode());
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Set for any back key event, down or up, and never cleared in this class.
            isOnBackPressed = true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        isOnResume = true;
        Log.i("zk","baseActivity onresume(),shouldCheckPermission = " + shouldCheckPermission);
    }

    public Intent getInfoByIntent(){
        return mIntent;
    }


    public void setIntentInfo(Intent intent){
        this.mIntent = intent;
    }

    public OnActivityCallback getActivityCallback() {
        return mActivityCallback;
    }

    public void setActivityCallback(OnActivityCallback mActivityCallback){
        this.mActivityCallback = mActivityCallback;
    }

    /**
     * Stored through setActivityCallback; each method returns a boolean.
     */
    public interface OnActivityCallback {
        public boolean onBackPressed();

        public boolean onKeyDownPress(int keyCode, KeyEvent event);
    }

    public void backgroundAlpha(float bgAlpha)
    {
    	Log.d("StringDetailActivity ", "设置popularWindow弹出后背景透明度");
        // Changes the alpha of this activity's whole window and turns on dimming behind it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);  
        getWindow().setAttributes(lp);
    }
    
    public void resetBackgroundAlpha()
    {
    	// Clears only the dim flag; the window alpha keeps the last value given to
    	// backgroundAlpha.
    	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);  
    }
    
}
