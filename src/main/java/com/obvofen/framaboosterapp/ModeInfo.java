/*
 * Holds a mode's title, subtitle and description lines, all set once in the constructor.
 */
package com.obvofen.framaboosterapp;

public class ModeInfo {
   String title;
   String[] lines;
   String subtitle;
   
   public ModeInfo(String[] description, String subtitle, String mytitle) {
      this.title = mytitle;
      this.lines = description;  
      this.subtitle = subtitle;
   }
}
