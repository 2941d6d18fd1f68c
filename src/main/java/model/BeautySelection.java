package model;

/**
 * The beauty-setting panels' current picks, as positions in their option lists: skinIndex in
 * BeautyOption order, faceIndex and faceTrim in FaceItem order, faceShape in FaceTrimItem order,
 * onekeyIndex for the one-key preset. -1 means nothing is picked. BeautyManager.init loads them.
 */
public class BeautySelection {
    public static int skinIndex = 0;
    public static int faceIndex = 0;
    public static int faceTrim = 0;
    public static int faceShape = -1;
    public static int onekeyIndex = -1;
}
