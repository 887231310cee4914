/*
 * Starts a command through ProcessBuilder, optionally in a working directory, and collects its
 * output and error output together as one string. Each 1024-byte chunk read is printed to standard
 * output and appended. Any exception is printed, and the method returns whatever text it had, an
 * empty string if nothing was read.
 */
package com.obvofen.framaboosterapp;

import java.io.File;
import java.io.InputStream;

class ProcessOutputReaderAlt {


  public  String run (final String[] cmd, final String workdirectory)  {
    String result="";
    try {
      final ProcessBuilder builder = new ProcessBuilder(cmd);

      if (workdirectory != null)
        builder.directory(new File(workdirectory));

      builder.redirectErrorStream(true);
      final Process proc = builder.start();

      final InputStream procIn = proc.getInputStream();

      final byte[] buffer = new byte[1024];
      int count;
      while ((count = procIn.read(buffer)) != -1) {
        System.out.println(new String(buffer, 0, count));
        result+=new String(buffer, 0, count);
      }
      procIn.close();

    } catch (final Exception e) {
      e.printStackTrace();
    }
    return result;
  }
}
