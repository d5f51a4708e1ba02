/*
 * Wraps OpenCV loading and image work used to make seal images. An instance must have onResume
 * called, typically from the Activity's onResume, so the native library is loaded before any of
 * the static methods create Mat objects. ImageToSeal uses Resize first, then isolates red pixels
 * in HSV space. It crops around the largest red area and returns a transparent bitmap holding only
 * the red strokes. ReadAndSaveImage copies an image file through OpenCV, keeping any alpha
 * channel.
 */
package com.tortavel.cheersharesign.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class OpenCV {
    /**
     * Built once in the constructor and reused on every onResume call.
     */
    private BaseLoaderCallback loaderCallback = null; // OpenCV自定义加载回调
    private Context context = null; // 上下文

    /**
     * OpenCV构造函数
     * @param context 上下文
     */
    public OpenCV(Context context) {
        this.context = context;

        // On success it only logs; any other status is handed to the base class's default handling
        // before the failure is logged.
        this.loaderCallback = new BaseLoaderCallback(context) {
            @Override
            public void onManagerConnected(int status) {
                switch (status) {
                    case LoaderCallbackInterface.SUCCESS://成功加载
                        Log.i("OpenCVHelper", "opencv加载成功");
                        break;
                    default:
                        super.onManagerConnected(status);
                        Log.i("OpenCVHelper", "opencv加载失败");
                        break;
                }
            }
        };
    }

    /**
     * OpenCV周期 - Activity.onResume
     */
    public void onResume() {
        // initDebug loads the library bundled in the APK; only if that fails does it fall back to
        // asynchronous loading through the OpenCV Manager, which reports back later through
        // loaderCallback.
        if (!OpenCVLoader.initDebug()) { //初始化OpenCV
            Log.d("OpenCVHelper", "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync("3.2.0", this.context, loaderCallback);
        } else {
            Log.d("OpenCVHelper", "OpenCV library found inside package. Using it!");
            // Calls the callback directly so both paths end in the same success handling.
            loaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    /**
     * 按照指定宽度等比缩放图像
     * @param bitmap 原始图像
     * @param dst_width 目标宽度
     */
    public static Bitmap Resize(Bitmap bitmap, int dst_width) {
        int src_width = bitmap.getWidth();
        int src_height = bitmap.getHeight();
        // Integer arithmetic truncates: for a 2000×3000 bitmap and width 1024, height is
        // 3000*1024/2000 = 1536.
        int dst_height = src_height * dst_width / src_width;

        Mat matSrc = new Mat();
        Utils.bitmapToMat(bitmap, matSrc);
        Mat matDst = new Mat();

        // bitmapToMat gives a 4-channel RGBA Mat, so the ARGB_8888 output bitmap below matches its
        // layout.
        Imgproc.resize(matSrc, matDst, new Size(dst_width, dst_height));

        // 新建bitmap用于输出
        Bitmap bmpOut = Bitmap.createBitmap(dst_width, dst_height, Bitmap.Config.ARGB_8888);

        // 将Mat转换为bitmap对象
        Utils.matToBitmap(matDst, bmpOut);

        return bmpOut;
    }

    /**
     * 将输入的图像处理成签章
     * @param bitmap 原始图像
     * @return 处理后的签章
     */
    public static Bitmap ImageToSeal(Bitmap bitmap) {
        // The original size is captured before resizing so the resized height can be rebuilt later
        // to clamp the crop.
        if (bitmap == null) return null; // 判空

        int src_width = bitmap.getWidth();
        int src_height = bitmap.getHeight();

        // 按指定宽度进行缩放，防止Mat对象占用内存过大出现OOM
        bitmap = Resize(bitmap, 1024);

        // After Resize, the image is always 1024 pixels wide.
        Mat matSrc = new Mat();
        Utils.bitmapToMat(bitmap, matSrc);
        // OpenCV has no direct RGBA-to-HSV code here, so the image goes through BGR first; hue
        // then ranges over 0–180.
        Imgproc.cvtColor(matSrc, matSrc, Imgproc.COLOR_RGBA2BGR);
        Imgproc.cvtColor(matSrc, matSrc, Imgproc.COLOR_BGR2HSV);

        // 定义红色范围的阈值
        Mat mask = new Mat();
        Mat mask1 = new Mat();
        Mat mask2 = new Mat();
        // Red wraps around hue 0, so two bands (0–10 and 170–180) are needed; saturation 170–255
        // and value 80–250 keep only strong, not too dark or washed-out reds.
        Core.inRange(matSrc, new Scalar(0, 170, 80), new Scalar(10, 255, 250), mask1);  // 红色范围1
        Core.inRange(matSrc, new Scalar(170, 170, 80), new Scalar(180, 255, 250), mask2);  // 红色范围2
        // Both masks hold only 0 or 255, and add saturates at 255, so the result is their union.
        Core.add(mask1, mask2, mask);  // 合并两个红色范围

        // 进行膨胀操作，增加红章区域
        Mat dilatedMask = new Mat();
        // A 31×31 rectangle anchored at its centre joins nearby red strokes into one solid blob,
        // so the seal yields one contour and not many small ones.
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(31, 31), new Point(15, 15));
        Imgproc.dilate(mask, dilatedMask, kernel);

        // 找到红色区域的轮廓
        List<org.opencv.core.MatOfPoint> contours = new ArrayList<>();
        // RETR_EXTERNAL keeps only outer outlines, so holes inside the dilated seal do not add
        // contours.
        Imgproc.findContours(dilatedMask, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_NONE);

        // 按区域大小从大到小排序轮廓，取最大的
        Collections.sort(contours, new Comparator<MatOfPoint>() {
            public int compare(org.opencv.core.MatOfPoint a, org.opencv.core.MatOfPoint b) {
                // b is compared before a, so the largest area sorts first.
                return Double.compare(Imgproc.contourArea(b), Imgproc.contourArea(a));
            }
        });

        // 取出最大的轮廓
        Point center = new Point();
        float radius[] = new float[1];
        // The smallest circle around the biggest red blob sets the crop, giving a square about the
        // seal's diameter.
        Imgproc.minEnclosingCircle(new MatOfPoint2f(contours.get(0).toArray()), center, radius);

        // 截取ROI区域
        int x = Math.min(Math.max((int)(center.x - radius[0]), 0), 1024);
        int y = Math.max((int)(center.y - radius[0]), 0);
        int width = (int)radius[0] * 2;
        int height = (int)radius[0] * 2;
        // Computed the same way as Resize's height (truncation of a positive value), so it equals
        // the resized bitmap's real height.
        int resized_height = (int) (1024 * 1.0 * src_height / src_width);
        y = Math.min(y, resized_height);
        width = Math.min(width, 1024 - x);
        height = Math.min(height, resized_height - y);
        Rect roi = new Rect(x, y, width, height);
        // The crop is taken from the undilated mask, so the output shows the original strokes, not
        // the swollen blob.
        matSrc = new Mat(mask, roi);

        // 按宽度512等比缩放
        Size size = new Size(512, (int) (512 * 1.0 * height / width));
        // Scales to width 512 and keeps the crop's aspect ratio; the 600×600 example becomes
        // 512×512.
        Imgproc.resize(matSrc, matSrc, size);

        // 创建一个透明图像
        Mat transparentMask = matSrc.clone(); // 从二进制图像复制
        // The single-channel mask becomes a 4-channel RGBA image, which is then cleared to fully
        // transparent.
        Imgproc.cvtColor(transparentMask, transparentMask, Imgproc.COLOR_GRAY2RGBA);
        transparentMask.setTo(new Scalar(0, 0, 0, 0)); // 将整个图像设为透明

        // 将红色区域设置为红色，并保持其不透明
        transparentMask.setTo(new Scalar(255, 0, 0, 255), matSrc);  // 将红色区域的ALPHA设置为255（不透明）

        // 高斯模糊以平滑边缘
        Mat resultDlated = new Mat();
        // A 3×3 blur with sigma 5 softens both color and alpha at the stroke edges so they are not
        // jagged.
        Imgproc.GaussianBlur(transparentMask, resultDlated, new Size(3, 3), 5);

        // 新建bitmap用于输出
        Bitmap bmpOut = Bitmap.createBitmap(
                (int) size.width,
                (int) size.height,
                Bitmap.Config.ARGB_8888
        );

        // 将Mat转换为bitmap对象
        Utils.matToBitmap(resultDlated, bmpOut);
        // The bitmap is sized from size, which matches resultDlated, as matToBitmap requires.
        return bmpOut;
    }

    /**
     * 读取图像并保存到指定位置, 如果图像有透明层, 且最终输出为png, 则保留透明层数据.
     * @param imgPath 输入图像源路径
     * @param outputPath 输出文件路径
     */
    public static void ReadAndSaveImage(String imgPath, String outputPath) {
        // IMREAD_UNCHANGED keeps the alpha channel, which the default read mode would drop.
        Mat img = Imgcodecs.imread(imgPath, Imgcodecs.IMREAD_UNCHANGED); // 读取图像 (可能含有透明层)

        if(outputPath.endsWith(".png")) { // 保存为PNG文件
            // 配置保存参数
            MatOfInt png_save_param = new MatOfInt();
            // Level 9 is the strongest PNG compression: the file is smaller but slower to write,
            // and the pixels are unchanged.
            png_save_param.fromArray(
                    Imgcodecs.IMWRITE_PNG_COMPRESSION, 9 // 最高压缩等级 (0-9)
            );
            Imgcodecs.imwrite(outputPath, img, png_save_param); // PNG图像
        }
        else { // 保存为其他格式文件
            // imwrite picks the format from the extension; a format without alpha support, such as
            // JPEG, cannot keep the transparency.
            Imgcodecs.imwrite(outputPath, img);
        }
    }
}
