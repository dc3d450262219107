package com.welvilia.util;

public class LatLonUtil {

     private static double earthRadius = 6378.137;

     /**
      * 计算地球上任意两点(经纬度)距离
      *
      * @param lat1 第一点纬度
      * @param lat2 第二点纬度
      * @param lon1 第一点经度
      * @param lon2 第二点经度
      * @return 返回距离 单位：千米
      */
     public static double distance(double lat1, double lat2, double lon1, double lon2) {
         double dLat = (lat2 - lat1) * Math.PI / 180.0;
         double dLon = (lon2 - lon1) * Math.PI / 180.0;
         double sinLat = Math.sin(dLat / 2.0);
         double latTerm = Math.sin(dLat / 2.0) * sinLat;
         double lonFactor = Math.cos(Math.PI * lat1 / 180.0) * Math.cos(Math.PI * lat2 / 180.0)
                 * Math.sin(dLon / 2.0);
         double a = latTerm + Math.sin(dLon / 2.0) * lonFactor;
         return 6371.0 * (Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * 2.0);
     }

}
