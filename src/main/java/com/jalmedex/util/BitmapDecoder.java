/*
 * Decodes an image file into a downsampled RGB_565 Bitmap. decodeSampledBitmap first reads only
 * the bounds, then computeSampleSize turns the size limits into an inSampleSize via computeRatio.
 * That ratio is rounded up to a power of two up to 8, or to a multiple of 8 above that. Null is
 * returned when the file is missing or decoding fails.
 */
package com.jalmedex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapDecoder
{

  /**
   * Examples : computeSampleSize(options , -1 , 500*500) ; computeSampleSize(options , 32 , 350*350) ;
   */
  private static int computeRatio(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels)
  {
    // lowerBound is the smallest ratio keeping w*h/ratio² within maxNumOfPixels, e.g. 2000x1500
    // with 500*500 gives ceil(sqrt(12)) = 4; upperBound is the largest ratio keeping both sides at
    // least minSideLength, e.g. 350 gives min(5, 4) = 4, or 128 when unlimited.
    double w = options.outWidth;
    double h = options.outHeight;
    //两者选大，否则图片就被压缩严重。
    int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
    int upperBound;
    if (minSideLength == -1)
    {
      upperBound = 128;
    } else
    {
      upperBound = (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
    }
    // If both limits are -1 the result is 1; with a side limit upperBound is returned when it is
    // at least lowerBound; every other case returns lowerBound.
    if (upperBound >= lowerBound)
    {
      if ((maxNumOfPixels == -1) && (minSideLength == -1))
      {
        return 1;
      } else if (minSideLength != -1)
      {
        return upperBound;
      }
    }
    return lowerBound;
  }

  public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels)
  {

    int initialSize = computeRatio(options, minSideLength, maxNumOfPixels);
    int roundedSize;
    // Ratios up to 8 round up to a power of two (5 becomes 8), larger ones up to a multiple of 8
    // (10 becomes 16).
    if (initialSize <= 8)
    {
      for (roundedSize = 1; roundedSize < initialSize; roundedSize <<= 1)
        ;
    } else
    {
      roundedSize = (initialSize + 7) / 8 * 8;
    }
    return roundedSize;
  }

  /**
   * 高效解析图片
   */
  public static Bitmap decodeSampledBitmap(File file, int minSideLength, int maxNumOfPixels)
  {
    FileInputStream is = null;
    Bitmap bitmap = null;
    if ((file == null) || !file.exists())
    {
      return bitmap;
    }
    BitmapFactory.Options options = null;
    // Sampling is set up only when both arguments are positive; otherwise options stays null and
    // the file decodes at full size.
    if ((minSideLength > 0) && (maxNumOfPixels > 0))
    {
      options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(file.getPath(), options);
      // The smaller argument serves as the side limit and the product as the pixel limit, e.g. 300
      // and 400 give a 300-pixel side and 120000 pixels.
      options.inSampleSize = computeSampleSize(options, Math.min(minSideLength, maxNumOfPixels), minSideLength
          * maxNumOfPixels);
      options.inJustDecodeBounds = false;
      options.inInputShareable = true; // 当系统内存不够时候图片自动被回收
      options.inPurgeable = true;
      options.inPreferredConfig = Bitmap.Config.RGB_565;
    }

    try
    {
      try
      {
        is = new FileInputStream(file.getPath());
      } catch (FileNotFoundException e)
      {
        e.printStackTrace();
      }
      if (is == null)
      {
        return bitmap;
      }
      bitmap = BitmapFactory.decodeFileDescriptor(is.getFD(), null, options);
    } catch (OutOfMemoryError e)
    {
      // An OutOfMemoryError is caught and a collection requested; the method then returns null
      // like any other failure.
      e.printStackTrace();
      System.gc();
    } catch (Exception e)
    {
      e.printStackTrace();
    } finally
    {
      try
      {
        if (is != null)
        {
          is.close();
        }
      } catch (IOException e)
      {
      }
    }
    return bitmap;
  }
}
