/*
 * Holds the title, the message text and a drawable resource id for one onboarding page, and is
 * Parcelable so it can travel inside a fragment's argument Bundle. writeToParcel and the Parcel
 * constructor must keep the same field order: title, message, then drawableId.
 */
package no.midatix.ateacommunity.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Used in OnboardingActivity. This class contains Onboarding information.
 */
public class OnBoardingMessage implements Parcelable {

  private String title;
  private String message;
  private int drawableId;

  /**
   * Protected, so only this package and subclasses can create messages.
   */
  protected OnBoardingMessage(String title, String message, int drawableId) {
    this.drawableId = drawableId;
    this.title = title;
    this.message = message;
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them. Changing only one side would
   * swap title and message or misread the int.
   */
  protected OnBoardingMessage(Parcel in) {
    title = in.readString();
    message = in.readString();
    drawableId = in.readInt();
  }

  @Override
  public int describeContents() {
    // Zero, because no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeString(message);
    dest.writeInt(drawableId);
  }

  public String getTitle() {
    return title;
  }

  public String getMessage() {
    return message;
  }

  public int getDrawableId() {
    return drawableId;
  }

  /**
   * Android uses this to rebuild instances, for example when getParcelable reads the fragment
   * arguments.
   */
  public static final Creator<OnBoardingMessage> CREATOR = new Creator<OnBoardingMessage>() {
    @Override
    public OnBoardingMessage createFromParcel(Parcel in) {
      return new OnBoardingMessage(in);
    }

    @Override
    public OnBoardingMessage[] newArray(int size) {
      return new OnBoardingMessage[size];
    }
  };
}
