package ir.aldelia.app.Bastan;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class HelperIO
{
  /**
   * Closes a stream reader and prints the exception thrown if any.
   */
  public static void closeStream(InputStream inStream)
  {
    if (inStream == null) {
      return;
    }
    try {
      inStream.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Closes a stream and prints the exception thrown if any.
   */
  public static void closeStream(OutputStream outStream)
  {
    if (outStream == null) {
      return;
    }
    try {
      outStream.flush();
      outStream.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Closes a channel and prints the exception thrown if any.
   */
  public static void closeChannel(FileChannel fc)
  {
    try {
      fc.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Copies an input file into another output file.
   */
  public static void copyFile(String inFilename, String outFilename)
  {
    InputStream is = null;
    OutputStream os = null;
    try {
      is = new FileInputStream(inFilename);
      os = new FileOutputStream(outFilename);
      copyFile(is, os);
      
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } finally {
      closeStream(is);
      closeStream(os);
    }
  }

  /**
   * Copies an input file to an output stream.
   */
  public static void copyFile(String inFilename, OutputStream os)
  {
    InputStream is = null;
    try {
      is = new FileInputStream(inFilename);
      copyFile(is, os);
      
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } finally {
      closeStream(is);
      closeStream(os);
    }
  }

  /**
   * Copies an input stream to an output file.
   */
  public static void copyFile(InputStream is, String outFilename)
  {
    OutputStream os = null;
    try {
      os = new FileOutputStream(outFilename);
      copyFile(is, os);
      
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } finally {
      closeStream(is);
      closeStream(os);
    }
  }
  
  /**
   * Copies an input stream to an output stream.
   */
  public static void copyFile(InputStream is, OutputStream os)
  {
    byte[] buffer = new byte[8192];
    int len = 0;
    try {
      while((len = is.read(buffer)) != -1)
      {
        os.write(buffer, 0, len);
      }
      
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      closeStream(is);
      closeStream(os);
    }
  }
}
