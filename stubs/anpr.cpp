// Stand-in for the native plate reading engine: each text line that Tesseract reads is a plate.
#include <jni.h>
#include <cstring>
#include <string>
#include <vector>
#include <leptonica/allheaders.h>
#include <tesseract/baseapi.h>
using namespace tesseract;

#define FN(R, N, ...) extern "C" JNIEXPORT R JNICALL Java_taltalin_##N(JNIEnv *env, jobject o, ##__VA_ARGS__)
#define PROP(T, N) FN(T, ANPREngine_Get##N) { return E->N; } FN(void, ANPREngine_Set##N, T v) { E->N = v; }
#define SETL(obj, name, v) env->SetLongField(obj, env->GetFieldID(env->GetObjectClass(obj), name, "J"), (jlong)(v))
#define REF(obj) env->GetLongField(obj, env->GetFieldID(env->GetObjectClass(obj), "m_nComObjRef", "J"))
#define SETS(obj, name, v) env->SetObjectField(obj, env->GetFieldID(env->GetObjectClass(obj), name, "Ljava/lang/String;"), env->NewStringUTF(v))
#define E ((Engine *)REF(o))

struct Engine {
    TessBaseAPI api;
    bool ocr;
    std::string country, error;
    struct { jlong top, left, bottom, right; } scan;
    jint ContrastLevel, MaxCharHeight, MinimumCharHeight, PlateColorSchema, PrecisionMode, RotateAngle;
    jboolean Deinterlace, DeinterlacedSource;
};

static std::string str(JNIEnv *env, jstring s) {
    const char *c = env->GetStringUTFChars(s, nullptr);
    std::string r(c);
    env->ReleaseStringUTFChars(s, c);
    return r;
}

FN(jlong, ANPREngine_Init, jboolean useOCR) {
    Engine *e = new Engine(); // () zeroes the settings
    e->ocr = useOCR;
    SETL(o, "m_nComObjRef", e);
    return e->api.Init(nullptr, "eng");
}

FN(jlong, ANPREngine_Destroy) { delete E; SETL(o, "m_nComObjRef", 0); return 0; }
FN(void, ANPREngine_AddLicenseKey, jstring) { E->error = "licence key refused"; }
FN(jstring, ANPREngine_GetLastErrorText) { return env->NewStringUTF(E->error.c_str()); }
FN(void, ANPREngine_SetCountryCode, jstring code) { E->country = str(env, code); }
FN(void, ANPREngine_SetScanRectangle, jlong top, jlong left, jlong bottom, jlong right) { E->scan = {top, left, bottom, right}; }

PROP(jint, ContrastLevel)
PROP(jboolean, Deinterlace)
PROP(jboolean, DeinterlacedSource)
PROP(jint, MaxCharHeight)
PROP(jint, MinimumCharHeight)
PROP(jint, PlateColorSchema)
PROP(jint, PrecisionMode)
PROP(jint, RotateAngle)

static jobject read(JNIEnv *env, Engine *e) {
    e->api.Recognize(nullptr);
    jclass plateClass = env->FindClass("taltalin/Plate");
    std::vector<jobject> plates;
    ResultIterator *it = e->api.GetIterator();
    auto &s = e->scan;
    int l, t, r, b;
    if (it && !it->Empty(RIL_TEXTLINE)) do {
        it->BoundingBox(RIL_TEXTLINE, &l, &t, &r, &b);
        if (s.right > s.left && (l < s.left || t < s.top || r > s.right || b > s.bottom)) continue;
        jobject p = env->AllocObject(plateClass);
        SETL(p, "left", l), SETL(p, "top", t), SETL(p, "right", r), SETL(p, "bottom", b);
        if (e->ocr) {
            char *text = it->GetUTF8Text(RIL_TEXTLINE);
            text[strcspn(text, "\n")] = 0;
            SETS(p, "text", text);
            delete[] text;
        }
        SETS(p, "countryCode", e->country.c_str());
        plates.push_back(p);
    } while (it->Next(RIL_TEXTLINE));
    delete it;
    jobjectArray array = env->NewObjectArray(plates.size(), plateClass, nullptr);
    for (size_t i = 0; i < plates.size(); i++) env->SetObjectArrayElement(array, i, plates[i]);
    jobject collection = env->AllocObject(env->FindClass("taltalin/PlateCollection"));
    SETL(collection, "m_nComObjRef", env->NewGlobalRef(array));
    return collection;
}

FN(jobject, ANPREngine_ReadFromImage, jobject img, jlong) {
    jclass c = env->GetObjectClass(img);
    jint w = env->CallIntMethod(img, env->GetMethodID(c, "getWidth", "()I"));
    jint h = env->CallIntMethod(img, env->GetMethodID(c, "getHeight", "()I"));
    auto rgb = (jintArray)env->CallObjectMethod(img, env->GetMethodID(c, "getRGB", "(IIII[III)[I"), 0, 0, w, h, nullptr, 0, w);
    jint *pixels = env->GetIntArrayElements(rgb, nullptr);
    E->api.SetImage((unsigned char *)pixels, w, h, 4, 4 * w);
    env->ReleaseIntArrayElements(rgb, pixels, JNI_ABORT);
    return read(env, E);
}

FN(jobject, ANPREngine_ReadFromFile, jstring fileName, jlong) {
    Pix *pix = pixRead(str(env, fileName).c_str());
    if (!pix) { E->error = "cannot read the image file"; return nullptr; }
    E->api.SetImage(pix);
    pixDestroy(&pix);
    return read(env, E);
}

#define ARRAY ((jobjectArray)REF(o))
FN(jlong, PlateCollection_getCount) { return env->GetArrayLength(ARRAY); }
FN(jobject, PlateCollection_getPlate, jint i) { return env->GetObjectArrayElement(ARRAY, i); }
