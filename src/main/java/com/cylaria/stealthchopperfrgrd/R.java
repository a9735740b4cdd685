package com.cylaria.stealthchopperfrgrd;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int atlas1=0x7f040000;
        public static final int blkfoot4=0x7f040001;
        public static final int blueprint=0x7f040002;
        public static final int cessnasound=0x7f040003;
        public static final int chopper=0x7f040004;
        public static final int chopper1=0x7f040005;
        public static final int chopperrunning=0x7f040006;
        public static final int chopperstart=0x7f040007;
        public static final int clouds=0x7f040008;
        public static final int desertatlas1=0x7f040009;
        public static final int desertatlas2=0x7f04000a;
        public static final int desertnightatlas1=0x7f04000b;
        public static final int desertnightatlas2=0x7f04000c;
        public static final int enemygun=0x7f04000d;
        public static final int explode=0x7f04000e;
        public static final int farmatlas=0x7f04000f;
        public static final int farmatlas2=0x7f040010;
        public static final int flaksound1=0x7f040011;
        public static final int fontatlas2=0x7f040012;
        public static final int fonts=0x7f040013;
        public static final int grassatlas1=0x7f040014;
        public static final int grassatlas2=0x7f040015;
        public static final int grassatlas3=0x7f040016;
        public static final int heligun=0x7f040017;
        public static final int heligun1=0x7f040018;
        public static final int hind=0x7f040019;
        public static final int impact=0x7f04001a;
        public static final int implo3=0x7f04001b;
        public static final int jet=0x7f04001c;
        public static final int jet1=0x7f04001d;
        public static final int landing1=0x7f04001e;
        public static final int landingsnow=0x7f04001f;
        public static final int levelphotos=0x7f040020;
        public static final int levelselect=0x7f040021;
        public static final int logo2=0x7f040022;
        public static final int maintitle=0x7f040023;
        public static final int missilesound=0x7f040024;
        public static final int night=0x7f040025;
        public static final int palm1=0x7f040026;
        public static final int shadowtex=0x7f040027;
        public static final int snowatlas=0x7f040028;
        public static final int snowatlas2=0x7f040029;
        public static final int snowclouds=0x7f04002a;
        public static final int songtest=0x7f04002b;
        public static final int splash=0x7f04002c;
        public static final int testsong=0x7f04002d;
        public static final int tree1=0x7f04002e;
        public static final int tree2=0x7f04002f;
        public static final int vectorgraphic=0x7f040030;
        public static final int vectorgraphic2=0x7f040031;
        public static final int warning=0x7f040032;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
