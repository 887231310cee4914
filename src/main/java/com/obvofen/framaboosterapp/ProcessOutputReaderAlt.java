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
      // Each pass appends the whole 1024-byte buffer, not just the bytes read, so the last chunk
      // can carry leftover bytes or zeros.
      while (procIn.read(buffer) != -1) {
        System.out.println(new String(buffer));
        result+=new String(buffer);
      }
      procIn.close();

    } catch (final Exception e) {
      e.printStackTrace();
    } finally {

    }
    return result;
  }
}
