/* Native side of com.cyvazo.zdiffupdate.UpdateJni: applies a bsdiff 4.x patch ("BSDIFF40" header,
 * then bzip2-compressed control, diff and extra blocks) to the old file and writes the new file. */
#include <jni.h>
#include <bzlib.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* 64-bit sign-magnitude little-endian integer */
static int64_t offtin(const unsigned char *b)
{
    int64_t y = b[7] & 0x7f;
    int i;
    for (i = 6; i >= 0; i--) y = y * 256 + b[i];
    return (b[7] & 0x80) ? -y : y;
}

static unsigned char *slurp(const char *path, int64_t *len)
{
    FILE *f = fopen(path, "rb");
    unsigned char *buf = NULL;
    long n;
    if (!f) return NULL;
    if (fseek(f, 0, SEEK_END) == 0 && (n = ftell(f)) >= 0 && fseek(f, 0, SEEK_SET) == 0
            && (buf = malloc((size_t) n + 1)) != NULL && fread(buf, 1, (size_t) n, f) != (size_t) n) {
        free(buf);
        buf = NULL;
    }
    fclose(f);
    *len = buf ? n : 0;
    return buf;
}

/* reads exactly n bytes from the stream, noting in *end when it reached its end; fails on a bad, short
 * or finished stream */
static int bzread(bz_stream *s, int *end, unsigned char *buf, int64_t n)
{
    while (n > 0) {
        unsigned int k = n > 0x40000000 ? 0x40000000 : (unsigned int) n;
        s->next_out = (char *) buf;
        s->avail_out = k;
        while (s->avail_out > 0) {
            int rc = BZ2_bzDecompress(s);
            *end = rc == BZ_STREAM_END;
            if ((rc != BZ_OK && rc != BZ_STREAM_END)
                    || (s->avail_out > 0 && (rc == BZ_STREAM_END || s->avail_in == 0))) return -1;
        }
        buf += k;
        n -= k;
    }
    return 0;
}

JNIEXPORT void JNICALL Java_com_cyvazo_zdiffupdate_UpdateJni_diffUpdate(JNIEnv *env, jclass cls,
        jstring jold, jstring jnew, jstring jpatch)
{
    const char *oldp = NULL, *newp = NULL, *patchp = NULL, *err = NULL;
    unsigned char *old = NULL, *patch = NULL, *out = NULL, c[24];
    int64_t oldsize, plen, len[3], newsize, newpos = 0, oldpos = 0, x, y, z, i;
    bz_stream bz[3];
    int nbz = 0, end[3] = {0, 0, 0};
    FILE *f;

    if (!jold || !jnew || !jpatch) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), "path is null");
        return;
    }
    if (!(oldp = (*env)->GetStringUTFChars(env, jold, NULL)) || !(newp = (*env)->GetStringUTFChars(env, jnew, NULL))
            || !(patchp = (*env)->GetStringUTFChars(env, jpatch, NULL))) goto done;
    if (!(old = slurp(oldp, &oldsize))) { err = "cannot read old file"; goto done; }
    if (!(patch = slurp(patchp, &plen))) { err = "cannot read patch file"; goto done; }
    if (plen < 32 || memcmp(patch, "BSDIFF40", 8) != 0) { err = "bad patch header"; goto done; }
    len[0] = offtin(patch + 8);
    len[1] = offtin(patch + 16);
    newsize = offtin(patch + 24);
    if (len[0] < 0 || len[1] < 0 || newsize < 0 || len[0] > plen - 32 || len[1] > plen - 32 - len[0]) {
        err = "bad patch header";
        goto done;
    }
    len[2] = plen - 32 - len[0] - len[1];
    for (i = 0; i < 3; i++, nbz++) {
        memset(&bz[i], 0, sizeof(bz[i]));
        if (BZ2_bzDecompressInit(&bz[i], 0, 0) != BZ_OK) { err = "out of memory"; goto done; }
        bz[i].next_in = (char *) patch + 32 + (i > 0 ? len[0] : 0) + (i > 1 ? len[1] : 0);
        bz[i].avail_in = (unsigned int) len[i];
    }
    if (!(out = malloc((size_t) newsize + 1))) { err = "out of memory"; goto done; }

    while (newpos < newsize) {
        if (bzread(&bz[0], &end[0], c, 24)) { err = "bad bzip2 stream"; goto done; }
        x = offtin(c);      /* bytes of diff: added to old bytes */
        y = offtin(c + 8);  /* bytes of extra: copied as they are */
        z = offtin(c + 16); /* then move in the old file by this much */
        if (x < 0 || y < 0 || x > newsize - newpos || y > newsize - newpos - x
                || __builtin_add_overflow(oldpos, x, &i) || __builtin_add_overflow(i, z, &i)) {
            err = "corrupt patch control data";
            goto done;
        }
        if (bzread(&bz[1], &end[1], out + newpos, x)) { err = "bad bzip2 stream"; goto done; }
        for (i = 0; i < x; i++)
            if (oldpos + i >= 0 && oldpos + i < oldsize) out[newpos + i] += old[oldpos + i];
        newpos += x;
        if (bzread(&bz[2], &end[2], out + newpos, y)) { err = "bad bzip2 stream"; goto done; }
        newpos += y;
        oldpos = oldpos + x + z;
    }
    for (i = 0; i < 3; i++) { /* each block must end here; this also checks its last CRCs */
        bz[i].next_out = (char *) c;
        bz[i].avail_out = 1;
        if (!end[i] && (BZ2_bzDecompress(&bz[i]) != BZ_STREAM_END || bz[i].avail_out != 1)) {
            err = "bad bzip2 stream";
            goto done;
        }
    }

    f = fopen(newp, "wb");
    if (!f || fwrite(out, 1, (size_t) newsize, f) != (size_t) newsize) err = "cannot write new file";
    if (f && fclose(f) != 0) err = "cannot write new file";

done:
    while (nbz > 0) BZ2_bzDecompressEnd(&bz[--nbz]);
    free(old);
    free(patch);
    free(out);
    if (oldp) (*env)->ReleaseStringUTFChars(env, jold, oldp);
    if (newp) (*env)->ReleaseStringUTFChars(env, jnew, newp);
    if (patchp) (*env)->ReleaseStringUTFChars(env, jpatch, patchp);
    if (err) (*env)->ThrowNew(env, (*env)->FindClass(env, "java/io/IOException"), err);
}
