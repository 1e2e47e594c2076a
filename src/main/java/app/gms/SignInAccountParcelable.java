/*
 * A Parcelable that carries a version, an Account, scope flags and a GoogleSignInAccount. It is
 * written in safe-parcel form, with each field tagged by a numbered id, and CREATOR builds
 * instances back from a Parcel.
 */
package app.gms;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import parcelutil.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

public final class SignInAccountParcelable extends AbstractSafeParcelable {
        public static final Parcelable.Creator<SignInAccountParcelable> CREATOR = new SignInAccountCreator();
        public final int version;
        public final Account account;
        public final int scopeFlags;
        public final GoogleSignInAccount signInAccount;

    public SignInAccountParcelable(int version, Account account, int scopeFlags, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.scopeFlags = scopeFlags;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position marks where the header sits, so that finishObjectHeader can go
        // back and fill it in once the field ids 1 to 4 have been written.
        int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, this.version);
        ParcelWriter.writeParcelable(dest, 2, this.account, flags);
        ParcelWriter.writeInt(dest, 3, this.scopeFlags);
        ParcelWriter.writeParcelable(dest, 4, this.signInAccount, flags);
        // This must follow the last field, or the header would not cover all of the written data.
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}
