package app;

import androidx.annotation.AnimRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;

public final class R {

    public static final class Anim {

        @AnimRes
        public static final int a = 370;

        @AnimRes
        public static final int b = 371;

    }

    public static final class Color {

        @ColorRes
        public static final int A = 78;

        @ColorRes
        public static final int A0 = 130;

        @ColorRes
        public static final int A1 = 182;

        @ColorRes
        public static final int A2 = 234;

        @ColorRes
        public static final int A3 = 286;

        @ColorRes
        public static final int B = 79;

        @ColorRes
        public static final int B0 = 131;

        @ColorRes
        public static final int B1 = 183;

        @ColorRes
        public static final int B2 = 235;

        @ColorRes
        public static final int B3 = 287;

        @ColorRes
        public static final int C = 80;

        @ColorRes
        public static final int C0 = 132;

        @ColorRes
        public static final int C1 = 184;

        @ColorRes
        public static final int C2 = 236;

        @ColorRes
        public static final int C3 = 288;

        @ColorRes
        public static final int D = 81;

        @ColorRes
        public static final int D0 = 133;

        @ColorRes
        public static final int D1 = 185;

        @ColorRes
        public static final int D2 = 237;

        @ColorRes
        public static final int D3 = 289;

        @ColorRes
        public static final int E = 82;

        @ColorRes
        public static final int E0 = 134;

        @ColorRes
        public static final int E1 = 186;

        @ColorRes
        public static final int E2 = 238;

        @ColorRes
        public static final int E3 = 290;

        @ColorRes
        public static final int F = 83;

        @ColorRes
        public static final int F0 = 135;

        @ColorRes
        public static final int F1 = 187;

        @ColorRes
        public static final int F2 = 239;

        @ColorRes
        public static final int F3 = 291;

        @ColorRes
        public static final int G = 84;

        @ColorRes
        public static final int G0 = 136;

        @ColorRes
        public static final int G1 = 188;

        @ColorRes
        public static final int G2 = 240;

        @ColorRes
        public static final int G3 = 292;

        @ColorRes
        public static final int H = 85;

        @ColorRes
        public static final int H0 = 137;

        @ColorRes
        public static final int H1 = 189;

        @ColorRes
        public static final int H2 = 241;

        @ColorRes
        public static final int H3 = 293;

        @ColorRes
        public static final int I = 86;

        @ColorRes
        public static final int I0 = 138;

        @ColorRes
        public static final int I1 = 190;

        @ColorRes
        public static final int I2 = 242;

        @ColorRes
        public static final int I3 = 294;

        @ColorRes
        public static final int J = 87;

        @ColorRes
        public static final int J0 = 139;

        @ColorRes
        public static final int J1 = 191;

        @ColorRes
        public static final int J2 = 243;

        @ColorRes
        public static final int K = 88;

        @ColorRes
        public static final int K0 = 140;

        @ColorRes
        public static final int K1 = 192;

        @ColorRes
        public static final int K2 = 244;

        @ColorRes
        public static final int L = 89;

        @ColorRes
        public static final int L0 = 141;

        @ColorRes
        public static final int L1 = 193;

        @ColorRes
        public static final int L2 = 245;

        @ColorRes
        public static final int M = 90;

        @ColorRes
        public static final int M0 = 142;

        @ColorRes
        public static final int M1 = 194;

        @ColorRes
        public static final int M2 = 246;

        @ColorRes
        public static final int N = 91;

        @ColorRes
        public static final int N0 = 143;

        @ColorRes
        public static final int N1 = 195;

        @ColorRes
        public static final int N2 = 247;

        @ColorRes
        public static final int O = 92;

        @ColorRes
        public static final int O0 = 144;

        @ColorRes
        public static final int O1 = 196;

        @ColorRes
        public static final int O2 = 248;

        @ColorRes
        public static final int P = 93;

        @ColorRes
        public static final int P0 = 145;

        @ColorRes
        public static final int P1 = 197;

        @ColorRes
        public static final int P2 = 249;

        @ColorRes
        public static final int Q = 94;

        @ColorRes
        public static final int Q0 = 146;

        @ColorRes
        public static final int Q1 = 198;

        @ColorRes
        public static final int Q2 = 250;

        @ColorRes
        public static final int R = 95;

        @ColorRes
        public static final int R0 = 147;

        @ColorRes
        public static final int R1 = 199;

        @ColorRes
        public static final int R2 = 251;

        @ColorRes
        public static final int S = 96;

        @ColorRes
        public static final int S0 = 148;

        @ColorRes
        public static final int S1 = 200;

        @ColorRes
        public static final int S2 = 252;

        @ColorRes
        public static final int T = 97;

        @ColorRes
        public static final int T0 = 149;

        @ColorRes
        public static final int T1 = 201;

        @ColorRes
        public static final int T2 = 253;

        @ColorRes
        public static final int U = 98;

        @ColorRes
        public static final int U0 = 150;

        @ColorRes
        public static final int U1 = 202;

        @ColorRes
        public static final int U2 = 254;

        @ColorRes
        public static final int V = 99;

        @ColorRes
        public static final int V0 = 151;

        @ColorRes
        public static final int V1 = 203;

        @ColorRes
        public static final int V2 = 255;

        @ColorRes
        public static final int W = 100;

        @ColorRes
        public static final int W0 = 152;

        @ColorRes
        public static final int W1 = 204;

        @ColorRes
        public static final int W2 = 256;

        @ColorRes
        public static final int X = 101;

        @ColorRes
        public static final int X0 = 153;

        @ColorRes
        public static final int X1 = 205;

        @ColorRes
        public static final int X2 = 257;

        @ColorRes
        public static final int Y = 102;

        @ColorRes
        public static final int Y0 = 154;

        @ColorRes
        public static final int Y1 = 206;

        @ColorRes
        public static final int Y2 = 258;

        @ColorRes
        public static final int Z = 103;

        @ColorRes
        public static final int Z0 = 155;

        @ColorRes
        public static final int Z1 = 207;

        @ColorRes
        public static final int Z2 = 259;

        @ColorRes
        public static final int a = 52;

        @ColorRes
        public static final int a0 = 104;

        @ColorRes
        public static final int a1 = 156;

        @ColorRes
        public static final int a2 = 208;

        @ColorRes
        public static final int a3 = 260;

        @ColorRes
        public static final int b = 53;

        @ColorRes
        public static final int b0 = 105;

        @ColorRes
        public static final int b1 = 157;

        @ColorRes
        public static final int b2 = 209;

        @ColorRes
        public static final int b3 = 261;

        @ColorRes
        public static final int c = 54;

        @ColorRes
        public static final int c0 = 106;

        @ColorRes
        public static final int c1 = 158;

        @ColorRes
        public static final int c2 = 210;

        @ColorRes
        public static final int c3 = 262;

        @ColorRes
        public static final int d = 55;

        @ColorRes
        public static final int d0 = 107;

        @ColorRes
        public static final int d1 = 159;

        @ColorRes
        public static final int d2 = 211;

        @ColorRes
        public static final int d3 = 263;

        @ColorRes
        public static final int e = 56;

        @ColorRes
        public static final int e0 = 108;

        @ColorRes
        public static final int e1 = 160;

        @ColorRes
        public static final int e2 = 212;

        @ColorRes
        public static final int e3 = 264;

        @ColorRes
        public static final int f = 57;

        @ColorRes
        public static final int f0 = 109;

        @ColorRes
        public static final int f1 = 161;

        @ColorRes
        public static final int f2 = 213;

        @ColorRes
        public static final int f3 = 265;

        @ColorRes
        public static final int g = 58;

        @ColorRes
        public static final int g0 = 110;

        @ColorRes
        public static final int g1 = 162;

        @ColorRes
        public static final int g2 = 214;

        @ColorRes
        public static final int g3 = 266;

        @ColorRes
        public static final int h = 59;

        @ColorRes
        public static final int h0 = 111;

        @ColorRes
        public static final int h1 = 163;

        @ColorRes
        public static final int h2 = 215;

        @ColorRes
        public static final int h3 = 267;

        @ColorRes
        public static final int i = 60;

        @ColorRes
        public static final int i0 = 112;

        @ColorRes
        public static final int i1 = 164;

        @ColorRes
        public static final int i2 = 216;

        @ColorRes
        public static final int i3 = 268;

        @ColorRes
        public static final int j = 61;

        @ColorRes
        public static final int j0 = 113;

        @ColorRes
        public static final int j1 = 165;

        @ColorRes
        public static final int j2 = 217;

        @ColorRes
        public static final int j3 = 269;

        @ColorRes
        public static final int k = 62;

        @ColorRes
        public static final int k0 = 114;

        @ColorRes
        public static final int k1 = 166;

        @ColorRes
        public static final int k2 = 218;

        @ColorRes
        public static final int k3 = 270;

        @ColorRes
        public static final int l = 63;

        @ColorRes
        public static final int l0 = 115;

        @ColorRes
        public static final int l1 = 167;

        @ColorRes
        public static final int l2 = 219;

        @ColorRes
        public static final int l3 = 271;

        @ColorRes
        public static final int m = 64;

        @ColorRes
        public static final int m0 = 116;

        @ColorRes
        public static final int m1 = 168;

        @ColorRes
        public static final int m2 = 220;

        @ColorRes
        public static final int m3 = 272;

        @ColorRes
        public static final int n = 65;

        @ColorRes
        public static final int n0 = 117;

        @ColorRes
        public static final int n1 = 169;

        @ColorRes
        public static final int n2 = 221;

        @ColorRes
        public static final int n3 = 273;

        @ColorRes
        public static final int o = 66;

        @ColorRes
        public static final int o0 = 118;

        @ColorRes
        public static final int o1 = 170;

        @ColorRes
        public static final int o2 = 222;

        @ColorRes
        public static final int o3 = 274;

        @ColorRes
        public static final int p = 67;

        @ColorRes
        public static final int p0 = 119;

        @ColorRes
        public static final int p1 = 171;

        @ColorRes
        public static final int p2 = 223;

        @ColorRes
        public static final int p3 = 275;

        @ColorRes
        public static final int q = 68;

        @ColorRes
        public static final int q0 = 120;

        @ColorRes
        public static final int q1 = 172;

        @ColorRes
        public static final int q2 = 224;

        @ColorRes
        public static final int q3 = 276;

        @ColorRes
        public static final int r = 69;

        @ColorRes
        public static final int r0 = 121;

        @ColorRes
        public static final int r1 = 173;

        @ColorRes
        public static final int r2 = 225;

        @ColorRes
        public static final int r3 = 277;

        @ColorRes
        public static final int s = 70;

        @ColorRes
        public static final int s0 = 122;

        @ColorRes
        public static final int s1 = 174;

        @ColorRes
        public static final int s2 = 226;

        @ColorRes
        public static final int s3 = 278;

        @ColorRes
        public static final int t = 71;

        @ColorRes
        public static final int t0 = 123;

        @ColorRes
        public static final int t1 = 175;

        @ColorRes
        public static final int t2 = 227;

        @ColorRes
        public static final int t3 = 279;

        @ColorRes
        public static final int u = 72;

        @ColorRes
        public static final int u0 = 124;

        @ColorRes
        public static final int u1 = 176;

        @ColorRes
        public static final int u2 = 228;

        @ColorRes
        public static final int u3 = 280;

        @ColorRes
        public static final int v = 73;

        @ColorRes
        public static final int v0 = 125;

        @ColorRes
        public static final int v1 = 177;

        @ColorRes
        public static final int v2 = 229;

        @ColorRes
        public static final int v3 = 281;

        @ColorRes
        public static final int w = 74;

        @ColorRes
        public static final int w0 = 126;

        @ColorRes
        public static final int w1 = 178;

        @ColorRes
        public static final int w2 = 230;

        @ColorRes
        public static final int w3 = 282;

        @ColorRes
        public static final int x = 75;

        @ColorRes
        public static final int x0 = 127;

        @ColorRes
        public static final int x1 = 179;

        @ColorRes
        public static final int x2 = 231;

        @ColorRes
        public static final int x3 = 283;

        @ColorRes
        public static final int y = 76;

        @ColorRes
        public static final int y0 = 128;

        @ColorRes
        public static final int y1 = 180;

        @ColorRes
        public static final int y2 = 232;

        @ColorRes
        public static final int y3 = 284;

        @ColorRes
        public static final int z = 77;

        @ColorRes
        public static final int z0 = 129;

        @ColorRes
        public static final int z1 = 181;

        @ColorRes
        public static final int z2 = 233;

        @ColorRes
        public static final int z3 = 285;

    }

    public static final class Dimen {

        @DimenRes
        public static final int A = 349;

        @DimenRes
        public static final int B = 350;

        @DimenRes
        public static final int C = 351;

        @DimenRes
        public static final int D = 352;

        @DimenRes
        public static final int E = 353;

        @DimenRes
        public static final int F = 354;

        @DimenRes
        public static final int G = 355;

        @DimenRes
        public static final int H = 356;

        @DimenRes
        public static final int I = 357;

        @DimenRes
        public static final int J = 358;

        @DimenRes
        public static final int K = 359;

        @DimenRes
        public static final int L = 360;

        @DimenRes
        public static final int M = 361;

        @DimenRes
        public static final int N = 362;

        @DimenRes
        public static final int O = 363;

        @DimenRes
        public static final int P = 364;

        @DimenRes
        public static final int Q = 365;

        @DimenRes
        public static final int R = 366;

        @DimenRes
        public static final int S = 367;

        @DimenRes
        public static final int T = 368;

        @DimenRes
        public static final int U = 369;

        @DimenRes
        public static final int a = 323;

        @DimenRes
        public static final int b = 324;

        @DimenRes
        public static final int c = 325;

        @DimenRes
        public static final int d = 326;

        @DimenRes
        public static final int e = 327;

        @DimenRes
        public static final int f = 328;

        @DimenRes
        public static final int g = 329;

        @DimenRes
        public static final int h = 330;

        @DimenRes
        public static final int i = 331;

        @DimenRes
        public static final int j = 332;

        @DimenRes
        public static final int k = 333;

        @DimenRes
        public static final int l = 334;

        @DimenRes
        public static final int m = 335;

        @DimenRes
        public static final int n = 336;

        @DimenRes
        public static final int o = 337;

        @DimenRes
        public static final int p = 338;

        @DimenRes
        public static final int q = 339;

        @DimenRes
        public static final int r = 340;

        @DimenRes
        public static final int s = 341;

        @DimenRes
        public static final int t = 342;

        @DimenRes
        public static final int u = 343;

        @DimenRes
        public static final int v = 344;

        @DimenRes
        public static final int w = 345;

        @DimenRes
        public static final int x = 346;

        @DimenRes
        public static final int y = 347;

        @DimenRes
        public static final int z = 348;

    }

    public static final class Drawable {

        @DrawableRes
        public static final int A = 28;

        @DrawableRes
        public static final int B = 29;

        @DrawableRes
        public static final int C = 30;

        @DrawableRes
        public static final int D = 31;

        @DrawableRes
        public static final int E = 32;

        @DrawableRes
        public static final int F = 33;

        @DrawableRes
        public static final int G = 34;

        @DrawableRes
        public static final int H = 35;

        @DrawableRes
        public static final int I = 36;

        @DrawableRes
        public static final int J = 37;

        @DrawableRes
        public static final int K = 38;

        @DrawableRes
        public static final int L = 39;

        @DrawableRes
        public static final int M = 40;

        @DrawableRes
        public static final int N = 41;

        @DrawableRes
        public static final int O = 42;

        @DrawableRes
        public static final int P = 43;

        @DrawableRes
        public static final int Q = 44;

        @DrawableRes
        public static final int R = 45;

        @DrawableRes
        public static final int S = 46;

        @DrawableRes
        public static final int T = 47;

        @DrawableRes
        public static final int U = 48;

        @DrawableRes
        public static final int V = 49;

        @DrawableRes
        public static final int W = 50;

        @DrawableRes
        public static final int X = 51;

        @DrawableRes
        public static final int a = 2;

        @DrawableRes
        public static final int b = 3;

        @DrawableRes
        public static final int c = 4;

        @DrawableRes
        public static final int d = 5;

        @DrawableRes
        public static final int e = 6;

        @DrawableRes
        public static final int f = 7;

        @DrawableRes
        public static final int g = 8;

        @DrawableRes
        public static final int h = 9;

        @DrawableRes
        public static final int i = 10;

        @DrawableRes
        public static final int j = 11;

        @DrawableRes
        public static final int k = 12;

        @DrawableRes
        public static final int l = 13;

        @DrawableRes
        public static final int m = 14;

        @DrawableRes
        public static final int n = 15;

        @DrawableRes
        public static final int o = 16;

        @DrawableRes
        public static final int p = 17;

        @DrawableRes
        public static final int q = 18;

        @DrawableRes
        public static final int r = 19;

        @DrawableRes
        public static final int s = 20;

        @DrawableRes
        public static final int t = 21;

        @DrawableRes
        public static final int u = 22;

        @DrawableRes
        public static final int v = 23;

        @DrawableRes
        public static final int w = 24;

        @DrawableRes
        public static final int x = 25;

        @DrawableRes
        public static final int y = 26;

        @DrawableRes
        public static final int z = 27;

    }

    public static final class Integer {

        @IntegerRes
        public static final int a = 1;

    }

    public static final class Layout {

        @LayoutRes
        public static final int A = 321;

        @LayoutRes
        public static final int B = 322;

        @LayoutRes
        public static final int a = 295;

        @LayoutRes
        public static final int b = 296;

        @LayoutRes
        public static final int c = 297;

        @LayoutRes
        public static final int d = 298;

        @LayoutRes
        public static final int e = 299;

        @LayoutRes
        public static final int f = 300;

        @LayoutRes
        public static final int g = 301;

        @LayoutRes
        public static final int h = 302;

        @LayoutRes
        public static final int i = 303;

        @LayoutRes
        public static final int j = 304;

        @LayoutRes
        public static final int k = 305;

        @LayoutRes
        public static final int l = 306;

        @LayoutRes
        public static final int m = 307;

        @LayoutRes
        public static final int n = 308;

        @LayoutRes
        public static final int o = 309;

        @LayoutRes
        public static final int p = 310;

        @LayoutRes
        public static final int q = 311;

        @LayoutRes
        public static final int r = 312;

        @LayoutRes
        public static final int s = 313;

        @LayoutRes
        public static final int t = 314;

        @LayoutRes
        public static final int u = 315;

        @LayoutRes
        public static final int v = 316;

        @LayoutRes
        public static final int w = 317;

        @LayoutRes
        public static final int x = 318;

        @LayoutRes
        public static final int y = 319;

        @LayoutRes
        public static final int z = 320;

    }

}
