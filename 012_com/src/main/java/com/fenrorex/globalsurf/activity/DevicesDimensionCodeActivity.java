/*
 * Shows the device serial from Build.SERIAL as text and encodes it as a QR image. The encoding
 * runs on a pool thread from ThreadPoolFactory so it does not block the main thread. The finished
 * Bitmap is handed back through runOnUiThread, because views may only be changed on the main
 * thread. The image is 190 dp, converted to pixels, drawn in the black1 color.
 */
package com.fenrorex.globalsurf.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.base.HeaderActivity;
import com.fenrorex.globalsurf.factory.ThreadPoolFactory;
import com.fenrorex.globalsurf.util.UIUtils;

/**
 * 设备二维码
 */
public class DevicesDimensionCodeActivity extends HeaderActivity {


    /**
     * 二维码图片
     */
    private ImageView mDimension_code;

    /**
     * 设备序列号
     */
    private TextView mDevice_serial;

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_devices_dimension_code;
    }

    /**
     * The suppression covers the concatenation "SN:" + sn passed to setText.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        //设置标题
        setTitle(getString(R.string.glogalsurf_device_dimension_code));

        //获取二维码图片
        mDimension_code = (ImageView) findViewById(R.id.iv_dimension_code);
        //设备序列号
        mDevice_serial = (TextView) findViewById(R.id.tv_device_serial);
        //设备序列号
        final String sn = Build.SERIAL;
        //SN
        mDevice_serial.setText("SN:" + sn);
        //创建二维码
        createQRCode(sn);

    }

    /**
     * 创建二维码
     */
    private void createQRCode(final String content) {
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {

                //二维码Bitmap
                final Bitmap codeWithLogo5 = QRCodeEncoder.syncEncodeQRCode(
                        content,
                        UIUtils.dip2Px(mContext, 190),
                        mContext.getResources().getColor(R.color.black1));

                // The bitmap is produced on the worker thread, but setImageBitmap must run on the
                // main thread, so it is posted back here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //显示
                        mDimension_code.setImageBitmap(codeWithLogo5);
                    }
                });

            }
        });

    }
}
