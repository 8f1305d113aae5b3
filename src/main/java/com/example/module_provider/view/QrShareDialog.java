/*
 * ShareBuilder collects a bitmap and a caption and copies them into a new dialog; onCreate puts
 * them into the layout and wires the send and close buttons. Sending saves the bitmap to the
 * shared image store, hands its URI to the system chooser and closes the dialog.
 */
package com.example.module_provider.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.module_provider.R;

/**
 * Shows a QR card (the code and the name under it) and lets the user share it as an image.
 * Built with {@link ShareBuilder}.
 */
public class QrShareDialog extends Dialog {
    private Bitmap image;
    private String companyName;

    /**
     * Private, so dialogs come only from ShareBuilder.create.
     */
    private QrShareDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public Bitmap getImage() {
        return image;
    }

    public String getCompanyName() {
        return companyName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_share);
        ImageView qr = findViewById(R.id.qr_share_image);
        TextView name = findViewById(R.id.qr_share_name);
        // Without an image the ImageView keeps what the layout gives it, and send does nothing.
        if (image != null) {
            qr.setImageBitmap(image);
        }
        name.setText(companyName == null ? "" : companyName);
        findViewById(R.id.qr_share_send).setOnClickListener(v -> share());
        findViewById(R.id.qr_share_close).setOnClickListener(v -> dismiss());
    }

    /** Hands the code image to the system share sheet. */
    private void share() {
        if (image == null) {
            return;
        }
        // insertImage stores the bitmap in the device's images, titled qrcode and described by the
        // caption, and returns its content URI as text or null; each tap stores a new copy.
        String url = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), image, "qrcode", companyName);
        // When nothing could be stored, the dialog stays open.
        if (url == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
        Intent chooser = Intent.createChooser(send, null);
        // NEW_TASK lets the chooser start even when the dialog's context is not an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(chooser);
        dismiss();
    }

    public static class ShareBuilder {
        private final Context context;
        private Bitmap image;
        private String companyName;

        public ShareBuilder(Context context) {
            this.context = context;
        }

        public ShareBuilder setImage(Bitmap image) {
            this.image = image;
            return this;
        }

        public ShareBuilder setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        /**
         * Each create gives a fresh dialog with the builder's current values, written straight
         * into its fields.
         */
        public QrShareDialog create() {
            QrShareDialog dialog = new QrShareDialog(context);
            dialog.image = image;
            dialog.companyName = companyName;
            return dialog;
        }
    }
}
