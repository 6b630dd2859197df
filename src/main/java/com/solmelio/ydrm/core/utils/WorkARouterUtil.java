/*
 * Routes a chosen work item to its screen or menu. navigate maps WorkType cases to ARouter paths,
 * except that uploadMaterial and cmdOnline open bottom-sheet menus and map first goes through a
 * location permission check in PermissionsUtils. Menu buttons either post EventBus events for
 * subscribers to handle or, for audio, navigate after a permission check. Each button closes its
 * sheet only after acting, and WorkType values without a case do nothing.
 */
package com.solmelio.ydrm.core.utils;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.dao.model.events.CmdOnLineEvents;
import com.solmelio.ydrm.dao.model.events.OpenRecorderEvents;
import com.solmelio.ydrm.dao.model.events.WorkShowPhotoSelectEvents;
import com.solmelio.ydrm.dao.model.work.WorkType;

import org.greenrobot.eventbus.EventBus;

public class WorkARouterUtil {
    /**
     * Most cases call navigation() without the passed context; context is used only by the menus
     * and the permission checks.
     */
    public static void navigate(Context context, WorkType type) {

        switch (type) {
            case topic:
                ARouter.getInstance().build("/work/TopicActivity")
                        .navigation();
                break;
            case clue:
                ARouter.getInstance().build("/work/ClueActivity")
                        .navigation();
                break;
            case interviewTask:
                ARouter.getInstance().build("/work/TaskActivity")
                        .navigation();
                break;
            case uploadMaterial:
                //上传素材
                showBottomSheetDialog(context);
                break;
            case userMaterial:
                ARouter.getInstance().build("/work/UserMaterialActivity")
                        .navigation();
                break;
            case check:
                ARouter.getInstance().build("/work/CheckActivity")
                        .navigation();
                break;
            case manuscript:
                ARouter.getInstance().build("/work/ManuscriptActivity")
                        .navigation();
                break;
            case express:
                ARouter.getInstance().build("/work/ExpressActivity")
                        .navigation();
                break;
            case live:
                ARouter.getInstance().build("/work/LiveActivity")
                        .navigation();
                break;
            case content:
                ARouter.getInstance().build("/work/ContentManusActivity")
                        .navigation();
                break;
            case map:
                // The map screen opens only from the granted callback, for a request naming fine
                // and coarse location; the denied and settings callbacks are empty, so nothing
                // follows then.
                PermissionsUtils.checkPermission(context, "定位", new PermissionsUtils.IPermissionListener() {
                    @Override
                    public void permissionGranted() {
                        ARouter.getInstance().build("/work/JournalistMapActivity")
                                .navigation();
                    }

                    @Override
                    public void permissionDenied(boolean b) {

                    }

                    @Override
                    public void permissionSettting() {

                    }
                }, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            case cmdOnline:
                showConnectDialog(context);
                break;

        }
    }

    /**
     * Builds the upload menu from item_upload_material, whose photo, video and audio rows need
     * different permissions.
     */
    private static void showBottomSheetDialog(Context context) {
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(context);
        sheetDialog.setContentView(R.layout.item_upload_material);
        //显示菜单
        sheetDialog.findViewById(R.id.upload_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上传图片小记
                EventBus.getDefault().post(new WorkShowPhotoSelectEvents());
                sheetDialog.dismiss();
            }
        });
        //点击录像
        sheetDialog.findViewById(R.id.upload_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The video row asks for camera and audio recording; on grant it posts an
                // OpenRecorderEvents carrying 888 and closes the sheet, while on denial the sheet
                // stays open.
                PermissionsUtils.checkPermission(context, "视频", new PermissionsUtils.IPermissionListener() {
                    @Override
                    public void permissionGranted() {
                        //请求成功
                        OpenRecorderEvents recorderEvents = new OpenRecorderEvents(888);
                        EventBus.getDefault().post(recorderEvents);
                        sheetDialog.dismiss();
                    }

                    @Override
                    public void permissionDenied(boolean deniedPermissions) {

                    }

                    @Override
                    public void permissionSettting() {

                    }
                }, android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);

            }
        });
        //点击录音
        sheetDialog.findViewById(R.id.upload_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The audio row asks only for recording permission and, unlike video, navigates
                // straight to RecordAudioActivity with upload_type 888, passing the given context.
                PermissionsUtils.checkPermission(context, "录音", new PermissionsUtils.IPermissionListener() {
                    @Override
                    public void permissionGranted() {
                        ARouter.getInstance().build("/video/RecordAudioActivity")
                                .withInt("upload_type", 888).navigation(context);
                        sheetDialog.dismiss();
                    }

                    @Override
                    public void permissionDenied(boolean deniedPermissions) {

                    }

                    @Override
                    public void permissionSettting() {

                    }
                }, android.Manifest.permission.RECORD_AUDIO);


            }
        });
        sheetDialog.show();
    }

    /**
     * Connect menu: audio_ll posts CmdOnLineEvents(1) and video_ll posts CmdOnLineEvents(2), and
     * each then closes the sheet; cancel_tv only closes it.
     */
    private static void showConnectDialog(Context context) {
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(context);
        sheetDialog.setContentView(R.layout.dialog_connect);
        //显示菜单
        sheetDialog.findViewById(R.id.audio_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CmdOnLineEvents(1));
                sheetDialog.dismiss();
            }
        });
        sheetDialog.findViewById(R.id.video_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CmdOnLineEvents(2));
                sheetDialog.dismiss();
            }
        });
        sheetDialog.findViewById(R.id.cancel_tv).setOnClickListener(view -> sheetDialog.dismiss());
        sheetDialog.show();
    }
}
