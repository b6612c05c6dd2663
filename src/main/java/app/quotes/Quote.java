package app.quotes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One quote: its id, its image and its text, in which {@code <br>} marks a line break. Parcelable,
 * so that the list can travel to QuotesFragment in a Bundle.
 */
public class Quote implements Parcelable
{
	private String id;
	private int imageId;
	private String text;

	public Quote(String id, int imageId, String text)
	{
		this.id = id;
		this.imageId = imageId;
		this.text = text;
	}

	public int getImageId()
	{
		return imageId;
	}

	public String getText()
	{
		return text;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(id);
		dest.writeInt(imageId);
		dest.writeString(text);
	}

	public static final Creator<Quote> CREATOR = new Creator<Quote>()
	{
		@Override
		public Quote createFromParcel(Parcel in)
		{
			return new Quote(in.readString(), in.readInt(), in.readString());
		}

		@Override
		public Quote[] newArray(int size)
		{
			return new Quote[size];
		}
	};
}
