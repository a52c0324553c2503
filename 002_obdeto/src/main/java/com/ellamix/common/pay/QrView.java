package com.ellamix.common.pay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ellamix.network.pay.QrRepository;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Shows the QR code of a new pay order and asks the pay service every two seconds, while shown,
 * whether it was scanned or paid.
 */
public class QrView extends AppCompatImageView {

    public interface PaySuccessCallback {
        void onPaySuccess(String vipEndDate);

        void onQrCodeScaned();
    }

    private static final long POLL_MS = 2000;
    private static final int SIZE = 256;

    private QrRepository repository;
    private PaySuccessCallback callback;
    private QrRepository.Order order;
    private boolean scanned;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (order == null || repository == null) {
                return;
            }
            repository.status(order.orderId, new QrRepository.OrderCallback() {
                @Override
                public void onOrder(QrRepository.Order current) {
                    if (current != null && "PAID".equals(current.status)) {
                        order = null;
                        callback.onPaySuccess(current.vipEndDate);
                        return;
                    }
                    if (current != null && "SCANNED".equals(current.status) && !scanned) {
                        scanned = true;
                        callback.onQrCodeScaned();
                    }
                    schedule();
                }
            });
        }
    };

    public QrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(QrRepository repository, PaySuccessCallback callback) {
        this.repository = repository;
        this.callback = callback;
        repository.create(new QrRepository.OrderCallback() {
            @Override
            public void onOrder(QrRepository.Order created) {
                if (created == null) {
                    return;
                }
                order = created;
                setImageBitmap(render(created.qrContent));
                schedule();
            }
        });
    }

    private void schedule() {
        removeCallbacks(poll);
        if (order != null && isAttachedToWindow()) {
            postDelayed(poll, POLL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(poll);
        super.onDetachedFromWindow();
    }

    private static Bitmap render(String content) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.RGB_565);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE);
            for (int x = 0; x < SIZE; x++) {
                for (int y = 0; y < SIZE; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
            bitmap.eraseColor(Color.LTGRAY);
        }
        return bitmap;
    }
}
